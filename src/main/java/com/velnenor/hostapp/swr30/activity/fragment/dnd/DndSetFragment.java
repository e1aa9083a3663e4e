package com.velnenor.hostapp.swr30.activity.fragment.dnd;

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

/**
 * Edits the DND start and stop times locally. Nothing is written to accessorySettings until the
 * done view is clicked.
 */
public class DndSetFragment extends Fragment implements View.OnClickListener {

    private AccessoryController accessorySettings;
    private TimeOfDay startTime;
    private TimeOfDay stopTime;
    private Button startTimeButton;
    private Button stopTimeButton;

    /**
     * Updates the start button and the stop button label times
     */
    private void updateTimeLabels() {
        // This needs the buttons from onCreateView and both times from onCreate. It runs on resume
        // and after each picker result.
        startTimeButton.setText(startTime.format(this.getActivity()));
        stopTimeButton.setText(stopTime.format(this.getActivity()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        //Start time result
        if (requestCode == 1001) {
            // A missing extra defaults to 0, so an absent hour or minute becomes 0. Request codes
            // 1001 and 1002 match the codes set on the pickers in onClick, and any other code is
            // ignored.
            startTime = new TimeOfDay(intent.getIntExtra("hour_extra", 0),
                    intent.getIntExtra("minute_extra", 0));
            updateTimeLabels();
        } else if (requestCode == 1002) {
            //Stop time result
            stopTime = new TimeOfDay(intent.getIntExtra("hour_extra", 0),
                    intent.getIntExtra("minute_extra", 0));
            updateTimeLabels();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        accessorySettings = (AccessoryController) SystemServices.getSystemService("ACCESSORY_SETTINGS_SERVICE",
                activity);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_done:
                // Both times are stored before pushDndWindow, so the sync sees the new pair. The
                // back stack is then popped to return to the previous screen.
                accessorySettings.setDndStart(startTime);
                accessorySettings.setDndStop(stopTime);
                accessorySettings.pushDndWindow();
                this.getFragmentManager().popBackStack();
                break;

            case R.id.dnd_start_time_button:
                TimePickerFragment startPicker = TimePickerFragment.newInstance(startTime.hour, startTime.minute,
                        R.string.time_picker_title_from);
                // Request code 1001 marks the picker's result as the start time in
                // onActivityResult. Both pickers share one tag.
                startPicker.setTargetFragment(this, 1001);
                startPicker.show(getFragmentManager(), "time_picker_dialog");
                break;

            case R.id.dnd_stop_time_button:
                TimePickerFragment stopPicker = TimePickerFragment.newInstance(stopTime.hour, stopTime.minute,
                        R.string.time_picker_title_to);
                stopPicker.setTargetFragment(this, 1002);
                stopPicker.show(getFragmentManager(), "time_picker_dialog");
                break;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        this.setHasOptionsMenu(true);

        // On a fresh start the stored times are read, using accessorySettings, which was set in
        // onAttach. After recreation, the edited but unsaved times come from the bundle instead.
        if (bundle == null) {
            startTime = accessorySettings.getDndStart();
            stopTime = accessorySettings.getDndStop();
        } else {
            startTime = (TimeOfDay) bundle.getSerializable("dnd_start_time");
            stopTime = (TimeOfDay) bundle.getSerializable("dnd_stop_time");
        }
    }

    /**
     * Initialize the contents of the Activity's standard options menu
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing drops any items already in the menu, so only the cancel menu's items remain.
        menu.clear();
        inflater.inflate(R.menu.cancel_menu, menu);
    }

    /**
     * When you implement this, you should return a View containing the UI for the fragment
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View dndSetView = inflater.inflate(R.layout.fragment_dnd_set, container, false);

        startTimeButton = (Button) dndSetView.findViewById(R.id.dnd_start_time_button);
        startTimeButton.setOnClickListener(this);
        stopTimeButton = (Button) dndSetView.findViewById(R.id.dnd_stop_time_button);
        stopTimeButton.setOnClickListener(this);
        return dndSetView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * A menu item was selected
     *
     * @param menuItem MenuItem
     * @return boolean
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        boolean consumed = false;
        switch (menuItem.getItemId()) {
            case R.id.menu_cancel:
                this.getFragmentManager().popBackStack();
                consumed = true;
                break;
        }
        // Any item other than cancel falls through to the default handling.
        if (!consumed) {
            consumed = super.onOptionsItemSelected(menuItem);
        }
        return consumed;
    }

    /**
     * Prepare the Screen's standard options menu to be displayed
     * This is used to adjust any state of the menu just before it is shown.
     * This method is called after the menu is created, after the menu is invalidated,
     * and before the menu is shown.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        //Change menu to fit the purpose of this fragment
        ActionBar actionBar = ((BaseAppCompatActivity) getActivity()).getDelegate().getSupportActionBar();
        if (actionBar != null) {
            actionBar.a(false);
            actionBar.c(ActionBar.DISPLAY_SHOW_CUSTOM);
            // This fragment handles the click. onClick only acts when the view's id is
            // R.id.actionbar_done, so the inflated root must carry that id.
            View customNav = View.inflate(getActivity(), R.layout.ab_done, null);
            customNav.setOnClickListener(this);
            actionBar
                    .setCustomView(customNav);
        }
    }

    /**
     * Called when the fragment is visible to the user and actively running
     */
    @Override
    public void onResume() {
        super.onResume();
        updateTimeLabels();
    }

    /**
     * Called to ask the fragment to save its current dynamic state, so it can later be reconstructed in a new instance if its process is restarted.
     * If a new instance of the fragment later needs to be created, the data you place in the Bundle here will be available in the Bundle given to onCreate(Bundle),
     * onCreateView(LayoutInflater, ViewGroup, Bundle), and onActivityCreated(Bundle).
     * <p/>
     * This corresponds to Activity.onSaveInstanceState(Bundle)
     * <p/>
     * This method may be called at any time before onDestroy()
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onCreate, so the edited times survive recreation.
        outState.putSerializable("dnd_start_time", startTime);
        outState.putSerializable("dnd_stop_time", stopTime);
    }
}
