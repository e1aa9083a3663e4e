/*
 * Reports the tapped interval and then closes the dialog.
 */
package com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup.dialogs;

import android.content.DialogInterface;

/**
 * Listens for selection of the SmartWakeUp smart interval settings.
 */
final class IntervalSelectListener implements DialogInterface.OnClickListener {
    final SmartWakeUpIntervalFragment fragment;

    IntervalSelectListener(SmartWakeUpIntervalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (fragment.callback != null) {
            // Index i lines up with intervalMinutes because the labels were built from that array
            // in order, so i picks the minutes value.
            fragment.callback.onIntervalSelected(fragment.intervalMinutes[i]);
        }

        fragment.dismiss();
    }
}
