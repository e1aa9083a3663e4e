/*
 * Editing screen for one smart wake-up alarm. A factory stores either an existing alarm or a
 * default interval in the arguments, and onCreateView turns them into the working alarm in the
 * alarm field. The time, repeat and interval dialogs change that alarm through their callbacks,
 * and each change is redrawn by updateSummaries. The done view saves through saveAlarm only while
 * the accessory is connected; saveAlarm either stores the alarm enabled and leaves the screen, or
 * opens the replace dialog, whose confirmation disables the conflicting alarms and retries.
 */
package com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.TimePicker;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.accessory.Accessory;
import com.velnenor.hostapp.swr30.accessory.AccessoryController;
import com.velnenor.hostapp.swr30.accessory.AccessoryListener;
import com.velnenor.hostapp.swr30.activity.BaseAppCompatActivity;
import com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup.dialogs.DialogShower;
import com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup.dialogs.IntervalCallback;
import com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup.dialogs.RepeatCallback;
import com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup.dialogs.ReplaceCallback;
import com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup.dialogs.SmartWakeUpIntervalFragment;
import com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup.dialogs.SmartWakeUpRepeatFragment;
import com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup.dialogs.SmartWakeUpReplaceFragment;
import com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup.dialogs.TimePickerFragment;
import com.velnenor.smartwakeup.library.alarm.SmartWakeUpAlarm;
import com.velnenor.smartwear.hostapp.locator.SystemServices;

import java.util.Calendar;

public class SetSmartWakeUpFragment extends PreferenceFragment implements
        TimePickerDialog.OnTimeSetListener, View.OnClickListener, AccessoryListener, IntervalCallback,
        RepeatCallback, ReplaceCallback {
    private SmartWakeUpAlarmManager alarmController;
    private TextView timeSummary;
    private TextView repeatSummary;
    SmartWakeUpAlarm alarm;
    private TextView intervalSummary;

    private Accessory accessoryManager;

    private AccessoryController accessorySettings;

    /**
     * onCreateView dereferences getArguments(), so an instance made with this constructor and no
     * arguments fails there; the two factories below set them.
     */
    public SetSmartWakeUpFragment() {

    }

    /**
     * The interval is used only when no alarm argument is present, and then seeds a new alarm at
     * the current time.
     */
    public static SetSmartWakeUpFragment newForInterval(int interval) {
        SetSmartWakeUpFragment fragment = new SetSmartWakeUpFragment();
        Bundle args = new Bundle();
        args.putInt("interval", interval);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With this argument present, onCreateView edits the given alarm; the interval key is absent,
     * so getInt returns 0 there, but that value goes unused.
     */
    public static SetSmartWakeUpFragment newForAlarm(SmartWakeUpAlarm alarm) {
        SetSmartWakeUpFragment fragment = new SetSmartWakeUpFragment();
        Bundle args = new Bundle();
        args.putParcelable("alarm", alarm);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs the three summary views from onCreateView; the interval row formats
     * smart_wake_up_interval_option with the alarm's smartInterval.
     */
    private void updateSummaries(SmartWakeUpAlarm alarm) {
        timeSummary.setText(alarmController.getTimeText(alarm));
        repeatSummary.setText(alarmController.getRepeatText(alarm, true));
        intervalSummary.setText(getActivity().getString(R.string.smart_wake_up_interval_option, this.alarm.smartInterval));
    }

    /**
     * With no conflicts the alarm is saved with enabled set to true, the accessory is told its
     * settings changed, and the back stack is popped at once. Otherwise nothing is stored yet and
     * the replace dialog gets this fragment as its callback, with the alarm and the conflicting
     * alarms.
     */
    private void saveAlarm(SmartWakeUpAlarm alarm) {
        SmartWakeUpAlarm[] alarmsInConflict = alarmController.getConflictingAlarms(alarm);
        if (alarmsInConflict.length == 0) {
            alarm.enabled = true;
            alarmController.saveAlarm(alarm, true);
            accessorySettings.notifySettingsChanged();
            getFragmentManager().popBackStackImmediate();
        } else {
            DialogShower.showIfAbsent(getFragmentManager(),
                    SmartWakeUpReplaceFragment.newInstance(this, alarm, alarmsInConflict), SmartWakeUpReplaceFragment.TAG);
        }
    }

    @Override
    public final void onAccessoryConnected(Accessory accessory) {
        // Not needed
    }

    @Override
    public final void onReplaceConfirmed(SmartWakeUpAlarm alarm, SmartWakeUpAlarm[] replaced) {
        // The conflicting alarms are disabled before saveAlarm runs the conflict check again, so
        // the retry can pass; if conflicts remain, the dialog opens again.
        alarmController.disableAlarms(replaced);
        saveAlarm(alarm);
    }

    @Override
    public final void onRepeatSelected(int repeat) {
        this.alarm.repeat = repeat;
        updateSummaries(this.alarm);
    }

    @Override
    public final void onAccessoryDisconnected(Accessory accessory) {
        // getActivity() is null once the fragment is detached, so the pop is skipped then;
        // otherwise the unsaved editor is left, since saving needs a connected accessory.
        Activity activity = getActivity();
        if (null != activity) {
            activity.getFragmentManager().popBackStack();
        }
    }

    @Override
    public final void onIntervalSelected(int interval) {
        this.alarm.smartInterval = interval;
        this.alarm.updateTriggerTime();
        updateSummaries(this.alarm);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The done view from ab_done is handed over only when the object fetched here is non-null;
        // its clicks reach onClick, which saves only in the R.id.actionbar_done case.
        android.support.v7.app.a ab = ((BaseAppCompatActivity) getActivity()).c().b();
        if (null != ab) {
            ab.a(false);
            ab.c(16);
            View done = View.inflate(getActivity(), R.layout.ab_done, null);
            done.setOnClickListener(this);
            ab.a(done);
        }
    }

    @Override
    public void onClick(View v) {
        // Each dialog starts from the working alarm's current value and reports back to this
        // fragment; nothing is stored until the done case.
        SmartWakeUpAlarm alarm = this.alarm;
        switch (v.getId()) {
            case R.id.smart_wake_up_set_time:
                TimePickerFragment timePicker = TimePickerFragment.newInstance(alarm.hour, alarm.minute, this);
                DialogShower.showIfAbsent(getFragmentManager(), timePicker, "time_picker_dialog");
                break;
            case R.id.smart_wake_up_set_repeat:
                SmartWakeUpRepeatFragment repeatFragment = SmartWakeUpRepeatFragment.newInstance(alarm.repeat, this);
                DialogShower.showIfAbsent(getFragmentManager(), repeatFragment,
                        SmartWakeUpRepeatFragment.TAG);
                break;
            case R.id.smart_wake_up_set_smart_interval:
                SmartWakeUpIntervalFragment intervalFragment = SmartWakeUpIntervalFragment.newInstance(alarm.smartInterval, this);
                DialogShower.showIfAbsent(getFragmentManager(), intervalFragment,
                        SmartWakeUpIntervalFragment.TAG);
                break;
            case R.id.actionbar_done:
                // Offline, the OfflineChangesFragment dialog is shown and the edits stay only in
                // the working alarm.
                if (accessoryManager.isConnected()) {
                    saveAlarm(alarm);
                } else {
                    DialogShower.showIfAbsent(getFragmentManager(), OfflineChangesFragment.newInstance(),
                            OfflineChangesFragment.TAG);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The controller is built here from the locator services, so it exists before onResume
        // first calls updateSummaries.
        accessoryManager = (Accessory) SystemServices.getSystemService("ACCESSORY_SERVICE", getActivity());
        accessorySettings = (AccessoryController) SystemServices.getSystemService("ACCESSORY_SETTINGS_SERVICE", getActivity());
        ScheduledAlarmManager scheduler = (ScheduledAlarmManager) SystemServices.getSystemService("SCHEDULED_ALARMS_SERVICE",
                getActivity());
        alarmController = new SmartWakeUpAlarmManager(getActivity(), scheduler, accessoryManager);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first removes items added earlier, leaving only the cancel item.
        menu.clear();
        inflater.inflate(R.menu.cancel_menu, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflator, ViewGroup container, Bundle savedInstanceState) {

        // Example: opened through newForInterval(30) at 07:42, no alarm argument exists, so the
        // constructor gets hour 7, minute 42 and the interval 30 from the arguments.
        SmartWakeUpAlarm alarm = getArguments().getParcelable("alarm");
        int newInterval = getArguments().getInt("interval");
        if (alarm == null) {
            Calendar rightNow = Calendar.getInstance();
            alarm = new SmartWakeUpAlarm(0, 0, false,
                    rightNow.get(Calendar.HOUR_OF_DAY), rightNow.get(Calendar.MINUTE),
                    newInterval, 0, 1, true);
        }
        this.alarm = alarm;

        View view = inflator.inflate(R.layout.fragment_set_smart_wake_up, container, false);
        view.findViewById(R.id.smart_wake_up_set_time).setOnClickListener(this);
        timeSummary = (TextView) view.findViewById(R.id.smart_wake_up_set_time_summary);
        view.findViewById(R.id.smart_wake_up_set_repeat).setOnClickListener(this);
        repeatSummary = (TextView) view.findViewById(R.id.smart_wake_up_set_repeat_summary);
        view.findViewById(R.id.smart_wake_up_set_smart_interval).setOnClickListener(this);
        intervalSummary = (TextView) view.findViewById(R.id.smart_wake_up_set_smart_interval_summary);

        // setChecked runs before AlarmSignalCheckListener is attached, so setting the initial
        // state fires no change callback; later clicks on the row toggle the box through
        // CheckBoxToggleListener.
        View alarmSignalView = view.findViewById(R.id.smart_wake_up_set_has_alarm_signal);
        CheckBox alarmSignalCheck = (CheckBox) view.findViewById(R.id.smart_wake_up_alarm_signal_check);
        alarmSignalCheck.setChecked(alarm.hasAlarmSignal);
        alarmSignalView.setOnClickListener(new CheckBoxToggleListener(this, alarmSignalCheck));
        alarmSignalCheck.setOnCheckedChangeListener(new AlarmSignalCheckListener(this));

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Cancel leaves at once without calling saveAlarm, so this fragment stores none of the
        // edits.
        if (item.getItemId() == R.id.menu_cancel) {
            getFragmentManager().popBackStackImmediate();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume, so accessory callbacks reach this fragment only while it is
        // resumed.
        accessoryManager.removeAccessoryListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        accessoryManager.addAccessoryListener(this);
        updateSummaries(this.alarm);
    }

    /**
     * Hour and minute are each followed by updateTriggerTime on the working alarm, and the
     * summaries are redrawn; nothing is saved here.
     */
    @Override
    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
        alarm.hour = hour;
        alarm.updateTriggerTime();
        alarm.minute = minute;
        alarm.updateTriggerTime();
        updateSummaries(this.alarm);
    }

}
