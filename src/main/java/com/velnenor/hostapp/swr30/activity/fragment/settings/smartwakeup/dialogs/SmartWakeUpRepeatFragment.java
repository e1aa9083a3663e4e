/*
 * Lets the user tick the days an alarm repeats on and reports the result as a bitmask through
 * RepeatCallback. onCreate turns the incoming bitmask into RepeatDay entries, and onCreateDialog
 * shows their labels and checked states. RepeatToggleListener updates the entries as boxes change,
 * and RepeatConfirmListener folds them back into a bitmask on OK.
 */
package com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.accessory.Accessory;
import com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup.RepeatDay;
import com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup.ScheduledAlarmManager;
import com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup.SmartWakeUpAlarmManager;
import com.velnenor.smartwear.hostapp.locator.SystemServices;

/**
 * Dialog fragment that displays the dialog when choosing repeat days.
 */
public class SmartWakeUpRepeatFragment extends DialogFragment {

    /**
     * Tag for this dialog.
     */
    @SuppressWarnings("unused")
    public static final String TAG = SmartWakeUpRepeatFragment.class.getSimpleName();

    private static final String ARGUMENT_REPEAT_DAYS = "argument_repeat_days";

    RepeatCallback callback;

    /**
     * Shared state for the dialog and its listeners: item i in the dialog is repeatDays[i].
     */
    RepeatDay[] repeatDays;

    private Activity activity;

    public static SmartWakeUpRepeatFragment newInstance(
            int repeatDays,
            RepeatCallback callback) {
        SmartWakeUpRepeatFragment fragment = new SmartWakeUpRepeatFragment();
        Bundle args = new Bundle();
        args.putInt(ARGUMENT_REPEAT_DAYS, repeatDays);
        fragment.setArguments(args);
        // Held only in a field, not in the arguments, so after system recreation it is null and
        // the confirm listener reports nothing.
        fragment.callback = callback;
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Services are looked up through getActivity(), which returns the same activity stored in
        // onAttach.
        ScheduledAlarmManager alarmManager = (ScheduledAlarmManager) SystemServices.getSystemService(
                "SCHEDULED_ALARMS_SERVICE",
                getActivity());
        Accessory accessory = (Accessory) SystemServices.getSystemService(
                "ACCESSORY_SERVICE",
                getActivity());
        new SmartWakeUpAlarmManager(
                activity,
                alarmManager,
                accessory);
        // A missing argument defaults to 0. getWeekdays uses this mask to decide which RepeatDay
        // entries are checked.
        repeatDays = SmartWakeUpAlarmManager.getWeekdays(
                getArguments().getInt(ARGUMENT_REPEAT_DAYS, 0));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);

        dialogBuilder.setTitle(R.string.smart_wake_up_repeat);
        // Labels and states are built from repeatDays in the same order, so the toggle listener's
        // index maps straight back into that array.
        dialogBuilder.setMultiChoiceItems(getDayLabels(), getDayStates(),
                new RepeatToggleListener(this));
        dialogBuilder.setNegativeButton(android.R.string.cancel,
                new RepeatCancelListener(this));
        dialogBuilder.setPositiveButton(android.R.string.ok,
                new RepeatConfirmListener(this));

        return dialogBuilder.create();
    }

    private String[] getDayLabels() {
        String[] labels = new String[repeatDays.length];
        for (int i = 0; i < repeatDays.length; i++) {
            labels[i] = repeatDays[i].label;
        }
        return labels;
    }

    /**
     * Initial checkbox states, one per repeatDays entry.
     */
    private boolean[] getDayStates() {
        boolean[] states = new boolean[repeatDays.length];
        for (int i = 0; i < repeatDays.length; i++) {
            states[i] = repeatDays[i].checked;
        }
        return states;
    }

}
