/*
 * Negative-button handler for the smart interval dialog. It only dismisses the fragment and never
 * calls the IntervalCallback, so no interval is reported.
 */
package com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup.dialogs;

import android.content.DialogInterface;

/**
 * Listens for the SmartWakeUp smart interval select cancellations.
 */
final class IntervalCancelListener implements DialogInterface.OnClickListener {
    final SmartWakeUpIntervalFragment fragment;

    IntervalCancelListener(SmartWakeUpIntervalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        fragment.dismiss();
    }
}
