/*
 * Positive-button handler for the overlap dialog. It dismisses the fragment, then passes the alarm
 * to enable and the alarms it displaces, as read from the fragment's arguments, to the
 * ReplaceCallback if one is set.
 */
package com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup.dialogs;

import android.content.DialogInterface;

/**
 * Listens for confirmation of disabling overlapping alarms.
 */
final class ReplaceConfirmListener implements DialogInterface.OnClickListener {
    final SmartWakeUpReplaceFragment fragment;

    ReplaceConfirmListener(SmartWakeUpReplaceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        fragment.dismiss();
        if (fragment.callback != null) {
            fragment.callback.onReplaceConfirmed(fragment.enabledAlarm, fragment.disabledAlarms);
        }
    }
}
