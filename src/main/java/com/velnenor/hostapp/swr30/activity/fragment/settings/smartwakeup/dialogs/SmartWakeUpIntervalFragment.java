/*
 * Shows a single-choice list of smart interval lengths and reports the chosen minutes through
 * IntervalCallback. The minute values come from an integer array resource loaded in onCreate.
 * onCreateDialog derives the labels and the preselected row from that same array, so list
 * positions match array indices, which IntervalSelectListener depends on.
 */
package com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.velnenor.hostapp.swr30.R;

import java.util.ArrayList;

/**
 * Dialog fragment that displays the dialog when choosing Smart Interval.
 */
public class SmartWakeUpIntervalFragment extends DialogFragment {

    /**
     * Tag for this dialog.
     */
    @SuppressWarnings("unused")
    public static final String TAG = SmartWakeUpIntervalFragment.class.getSimpleName();

    private static final String ARGUMENT_SMART_INTERVAL = "argument_smart_interval";

    IntervalCallback callback;

    int[] intervalMinutes;

    private Activity activity;

    public static SmartWakeUpIntervalFragment newInstance(
            int smartInterval, IntervalCallback callback) {
        SmartWakeUpIntervalFragment fragment = new SmartWakeUpIntervalFragment();
        Bundle args = new Bundle();
        args.putInt(ARGUMENT_SMART_INTERVAL, smartInterval);
        fragment.setArguments(args);
        // The callback lives only in a field, not in the arguments, so a recreated fragment has
        // none and the select listener skips reporting.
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
        // Relies on onAttach having run first, as the fragment lifecycle orders it, because
        // activity supplies the resources.
        intervalMinutes = activity.getResources().getIntArray(R.array.smart_wake_up_smart_interval_minutes);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);

        dialogBuilder.setTitle(R.string.smart_wake_up_interval);
        dialogBuilder.setSingleChoiceItems(getIntervalLabels(),
                getSelectedIndex(),
                new IntervalSelectListener(this));
        dialogBuilder.setNegativeButton(android.R.string.cancel,
                new IntervalCancelListener(this));

        return dialogBuilder.create();
    }

    /**
     * Formats each minute value with the interval option string, keeping the array order.
     */
    private String[] getIntervalLabels() {
        ArrayList<String> minuteLabels = new ArrayList<>();
        for (int item : intervalMinutes) {
            minuteLabels.add(activity.getString(R.string.smart_wake_up_interval_option, item));
        }

        return minuteLabels.toArray(new String[minuteLabels.size()]);
    }

    /**
     * Returns the index of the stored interval. For example, if the array held 10, 20, 30, a
     * stored 20 gives 1. A value not in the array selects the first row.
     */
    private int getSelectedIndex() {
        int smartInterval = getArguments().getInt(ARGUMENT_SMART_INTERVAL);
        for (int i = 0; i < intervalMinutes.length; i++) {
            if (smartInterval == intervalMinutes[i]) {
                return i;
            }
        }

        // Fall back to the first option.
        return 0;
    }

}
