/*
 * Asks the user to confirm deleting a set of alarms. newInstance packs the alarms into the
 * arguments bundle and keeps the callback in a field. onAttach builds a SmartWakeUpAlarmManager
 * from the located services and restores a typed alarm array; DeleteConfirmListener reads both
 * when Yes is pressed. onCreateDialog depends on onAttach having run, since it reads alarms and
 * activity.
 */
package com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.os.Parcelable;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.accessory.Accessory;
import com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup.ScheduledAlarmManager;
import com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup.SmartWakeUpAlarmManager;
import com.velnenor.smartwakeup.library.alarm.SmartWakeUpAlarm;
import com.velnenor.smartwear.hostapp.locator.SystemServices;

import java.util.Arrays;

/**
 * Dialog fragment that displays the confirmation when deleting alarms.
 */
public class SmartWakeUpConfirmDeleteFragment extends DialogFragment {

    /**
     * Tag for this dialog.
     */
    @SuppressWarnings("unused")
    public static final String TAG = SmartWakeUpConfirmDeleteFragment.class.getSimpleName();

    private static final String ARGUMENT_ALARMS = "argument_alarms";

    private Activity activity;

    /**
     * Set only by newInstance and not kept in the arguments, so it is null if the system recreates
     * the fragment. The confirm listener checks for that.
     */
    DeleteCallback callback;

    SmartWakeUpAlarmManager controller;

    SmartWakeUpAlarm[] alarms;

    public static SmartWakeUpConfirmDeleteFragment newInstance(
            DeleteCallback callback, SmartWakeUpAlarm[] alarms) {
        SmartWakeUpConfirmDeleteFragment fragment = new SmartWakeUpConfirmDeleteFragment();
        Bundle args = new Bundle();
        args.putParcelableArray(ARGUMENT_ALARMS, alarms);
        fragment.setArguments(args);
        fragment.callback = callback;
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        // Services are looked up by name through SystemServices and cast. The controller built
        // from them is what the confirm listener uses to delete and resync.
        ScheduledAlarmManager alarmManager = (ScheduledAlarmManager) SystemServices.getSystemService(
                "SCHEDULED_ALARMS_SERVICE",
                activity);
        Accessory accessory = (Accessory) SystemServices.getSystemService(
                "ACCESSORY_SERVICE",
                activity);
        controller = new SmartWakeUpAlarmManager(activity, alarmManager, accessory);


        Parcelable[] parcelables = getArguments().getParcelableArray(ARGUMENT_ALARMS);
        // Bundles return Parcelable[], so Arrays.copyOf with SmartWakeUpAlarm[].class produces an
        // array of the right type. It throws ArrayStoreException if an element is not a
        // SmartWakeUpAlarm.
        alarms = Arrays.copyOf(parcelables, parcelables.length, SmartWakeUpAlarm[].class);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);

        dialogBuilder.setTitle(R.string.delete_label);
        // Exactly one alarm gets the single-alarm message. Any other count, including zero, gets
        // the plural message.
        if (alarms.length == 1) {
            dialogBuilder.setMessage(R.string.alarm_delete_single_notification);
        } else {
            dialogBuilder.setMessage(R.string.smart_wake_up_confirm_delete_alarms);
        }

        dialogBuilder.setPositiveButton(android.R.string.yes, new DeleteConfirmListener(this));
        dialogBuilder.setNegativeButton(android.R.string.no, new DeleteCancelListener(this));

        return dialogBuilder.create();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }
}
