/*
 * Edits a local copy of the manual sleep start and stop times, and stores them only when the
 * action bar's done view is tapped. The two buttons open a TimePickerFragment targeted at this
 * fragment. Each picked time comes back through onActivityResult, tagged with a request code that
 * says which time to replace. Done writes both times to the accessory controller, calls
 * pushManualSleep and finishes the activity. Cancel finishes the activity without storing
 * anything. The times are saved across recreation in the instance state.
 */
package com.velnenor.hostapp.swr30.activity.fragment.manualsleep;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.accessory.AccessoryController;
import com.velnenor.hostapp.swr30.activity.BaseAppCompatActivity;
import com.velnenor.hostapp.swr30.activity.fragment.TimePickerFragment;
import com.velnenor.hostapp.swr30.utils.TimeOfDay;
import com.velnenor.smartwear.hostapp.locator.SystemServices;

public class ManualSleepSetFragment extends Fragment implements View.OnClickListener {

    private AccessoryController accessorySettings;
    private TimeOfDay startTime;
    private TimeOfDay stopTime;
    private Button startTimeButton;
    private Button stopTimeButton;


    /**
     * The picker reports back with one of these codes, which decides whether onActivityResult
     * replaces startTime or stopTime.
     */
    private static final int START_TIME_REQUEST = 1001;
    private static final int STOP_TIME_REQUEST = 1002;


    public static Fragment newInstance() {
        return new ManualSleepSetFragment();
    }

    private void updateTimeButtons() {
        startTimeButton.setText(startTime.format(getActivity()));
        stopTimeButton.setText(stopTime.format(getActivity()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        if (requestCode == START_TIME_REQUEST) {
            // A missing hour or minute extra defaults to 0, so an intent without extras gives
            // 00:00.
            startTime = new TimeOfDay(data.getIntExtra("hour_extra", 0), data.getIntExtra("minute_extra", 0));
            updateTimeButtons();
        } else if (requestCode == STOP_TIME_REQUEST) {
            stopTime = new TimeOfDay(data.getIntExtra("hour_extra", 0), data.getIntExtra("minute_extra", 0));
            updateTimeButtons();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        accessorySettings = (AccessoryController)
                SystemServices.getSystemService(
                        "ACCESSORY_SETTINGS_SERVICE", activity);

    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.dnd_start_time_button:
                // The picker opens on the current local value. Both pickers use the same dialog
                // tag, because only one is shown at a time.
                TimePickerFragment startTimePicker = TimePickerFragment.newInstance(startTime.hour, startTime.minute, R.string.time_picker_title_from);
                startTimePicker.setTargetFragment(this, START_TIME_REQUEST);
                startTimePicker.show(getFragmentManager(), "time_picker_dialog");
                break;
            case R.id.dnd_stop_time_button:
                TimePickerFragment stopTimePicker = TimePickerFragment.newInstance(stopTime.hour, stopTime.minute, R.string.time_picker_title_to);
                stopTimePicker.setTargetFragment(this, STOP_TIME_REQUEST);
                stopTimePicker.show(getFragmentManager(), "time_picker_dialog");
                break;
            case R.id.actionbar_done:
                // Stores the start and stop times, then calls pushManualSleep, and only then closes
                // the activity.
                accessorySettings.setManualSleepStart(startTime);
                accessorySettings.setManualSleepStop(stopTime);
                accessorySettings.pushManualSleep();
                getActivity().finish();
                break;
            default:
                break;
        }

    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // onAttach has already set accessorySettings by the time onCreate runs. The stored times
        // are used only on first creation. After recreation the user's unsaved edits come back
        // from the bundle instead.
        if (savedInstanceState == null) {
            startTime = accessorySettings.getManualSleepStart();
            stopTime = accessorySettings.getManualSleepStop();
        } else {
            startTime = (TimeOfDay) savedInstanceState.getSerializable("manual_sleep_start_time");
            stopTime = (TimeOfDay) savedInstanceState.getSerializable("manual_sleep_stop_time");
        }
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        // Clearing first leaves the cancel item as the only entry from this menu.
        menu.clear();
        inflater.inflate(R.menu.cancel_menu, menu);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_dnd_set,
                container, false);

        startTimeButton = (Button) v.findViewById(R.id.dnd_start_time_button);
        startTimeButton.setOnClickListener(this);
        stopTimeButton = (Button) v.findViewById(R.id.dnd_stop_time_button);
        stopTimeButton.setOnClickListener(this);

        return v;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean result = true;

        // Finishes without calling any setter on the controller, which discards the edited times.
        if (item.getItemId() == R.id.menu_cancel) {
            getActivity().finish();
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        // Expects the host activity to be a BaseAppCompatActivity. If no action bar is returned,
        // no done view is added.
        ActionBar actionBarSupport = ((BaseAppCompatActivity) getActivity()).c().b();

        if (actionBarSupport != null) {
            actionBarSupport.a(false);
            // 16: show the custom view
            actionBarSupport.c(16);
            final View doneView = View.inflate(getActivity(), R.layout.ab_done, null);
            // Registering this fragment as the listener sends the done tap to onClick's
            // actionbar_done case.
            doneView.setOnClickListener(this);

            actionBarSupport.setCustomView(doneView);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onCreateView leaves the button labels blank, so the first labels appear here, after
        // onCreate has set both times.
        updateTimeButtons();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onCreate.
        outState.putSerializable("manual_sleep_start_time", startTime);
        outState.putSerializable("manual_sleep_stop_time", stopTime);
    }
}
