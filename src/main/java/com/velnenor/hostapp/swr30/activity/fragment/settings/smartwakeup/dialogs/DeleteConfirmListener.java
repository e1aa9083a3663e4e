/*
 * Handles the delete dialog's positive button. It removes the fragment's selected alarms from the
 * provider in one delete call, then resyncs through the fragment's controller and notifies the
 * fragment's callback if one is set.
 */
package com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup.dialogs;

import android.content.DialogInterface;

import com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup.SmartWakeUpAlarmManager;
import com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup.database.SmartWakeUpAlarmProvider;
import com.velnenor.smartwakeup.library.alarm.SmartWakeUpAlarm;

/**
 * Listens for a positive button click when in the delete confirmation modal.
 */
final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final SmartWakeUpConfirmDeleteFragment fragment;

    DeleteConfirmListener(SmartWakeUpConfirmDeleteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {

        SmartWakeUpAlarmManager controller = fragment.controller;
        SmartWakeUpAlarm[] alarms = fragment.alarms;

        // With a null or empty array no delete runs, but the sync and the callback below still
        // happen.
        if (alarms != null && alarms.length > 0) {
            // Builds one placeholder per alarm, joined by OR. For rowIds 4 and 9 the selection is
            // "_id = ? OR _id = ?" with arguments {"4", "9"}.
            StringBuilder selection = new StringBuilder();
            String[] selectionArgs = new String[alarms.length];
            for (int j = 0; j < selectionArgs.length; j++) {
                selectionArgs[j] = String.valueOf(alarms[j].rowId);
                if (selection.length() > 0) {
                    selection.append(" OR ");
                }
                selection.append("_id = ?");
            }

            controller.context.getContentResolver().delete(
                    SmartWakeUpAlarmProvider.CONTENT_URI,
                    selection.toString(),
                    selectionArgs);
        }

        fragment.controller.syncAlarms();

        if (fragment.callback != null) {
            fragment.callback.onAlarmsDeleted();
        }
    }
}
