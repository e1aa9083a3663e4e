/*
 * Warns that enabling an alarm overlaps others and, on OK, passes both the alarm to enable and the
 * overlapping alarms to ReplaceCallback. newInstance places the alarms in the arguments bundle,
 * and the callback is held only in a field. onCreate reads the alarms back into fields that
 * ReplaceConfirmListener uses. Cancel just dismisses.
 */
package com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.os.Parcelable;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.smartwakeup.library.alarm.SmartWakeUpAlarm;

import java.util.Arrays;

/**
 * Dialog fragment that displays the confirmation when enabling an alarm that overlaps another.
 */
public class SmartWakeUpReplaceFragment extends DialogFragment {

    /**
     * Tag for this dialog.
     */
    @SuppressWarnings("unused")
    public static final String TAG = SmartWakeUpReplaceFragment.class.getSimpleName();

    private static final String ARGUMENT_ENABLED_ALARM = "argument_enabled_alarm";
    private static final String ARGUMENT_DISABLED_ALARMS = "argument_disabled_alarms";

    private Activity activity;

    ReplaceCallback callback;
    SmartWakeUpAlarm enabledAlarm;
    SmartWakeUpAlarm[] disabledAlarms;

    public static SmartWakeUpReplaceFragment newInstance(
            ReplaceCallback callback, SmartWakeUpAlarm enabledAlarm, SmartWakeUpAlarm[] disabledAlarms) {
        SmartWakeUpReplaceFragment fragment = new SmartWakeUpReplaceFragment();
        // Not saved in the arguments, so after system recreation this is null and the confirm
        // listener skips the callback.
        fragment.callback = callback;
        Bundle args = new Bundle();
        args.putParcelable(ARGUMENT_ENABLED_ALARM, enabledAlarm);
        args.putParcelableArray(ARGUMENT_DISABLED_ALARMS, disabledAlarms);
        fragment.setArguments(args);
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
        enabledAlarm = (SmartWakeUpAlarm) getArguments().getParcelable(ARGUMENT_ENABLED_ALARM);
        Parcelable[] parcelables = getArguments().getParcelableArray(ARGUMENT_DISABLED_ALARMS);
        // getParcelableArray returns Parcelable[]. Copying with SmartWakeUpAlarm[].class yields
        // the typed array the callback expects, with the same length.
        disabledAlarms = Arrays.copyOf(parcelables, parcelables.length, SmartWakeUpAlarm[].class);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);

        dialogBuilder.setTitle(R.string.media_controls_note);
        dialogBuilder.setMessage(R.string.smart_wake_up_note_overlap);

        dialogBuilder.setPositiveButton(android.R.string.ok, new ReplaceConfirmListener(this));
        dialogBuilder.setNegativeButton(android.R.string.cancel, new ReplaceCancelListener(this));

        return dialogBuilder.create();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the activity reference once detached; the dialog is built only while the fragment
        // is attached.
        activity = null;
    }
}
