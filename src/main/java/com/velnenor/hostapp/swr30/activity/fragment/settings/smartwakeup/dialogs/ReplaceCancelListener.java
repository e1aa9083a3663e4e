/*
 * Negative-button handler for the overlap dialog. It dismisses the fragment and never calls the
 * ReplaceCallback, so no alarm is reported as enabled or disabled.
 */
package com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup.dialogs;

import android.content.DialogInterface;

/**
 * Listens for cancellation of disabling overlapping alarms.
 */
final class ReplaceCancelListener implements DialogInterface.OnClickListener {
    final SmartWakeUpReplaceFragment fragment;

    ReplaceCancelListener(SmartWakeUpReplaceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        fragment.dismiss();
    }
}
