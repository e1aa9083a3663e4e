/*
 * When OK is pressed, turns the checked repeat days into a bitmask and hands it to the fragment's
 * RepeatCallback.
 */
package com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup.dialogs;

import android.content.DialogInterface;

import com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup.RepeatDay;

/**
 * Listens for confirmation of repeat day selection.
 */
final class RepeatConfirmListener implements DialogInterface.OnClickListener {
    final SmartWakeUpRepeatFragment fragment;

    RepeatConfirmListener(SmartWakeUpRepeatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (fragment.callback != null) {
            int repeatFlags = 0;

            for (RepeatDay day : fragment.repeatDays) {
                if (day.checked) {
                    // Each checked day sets bit day - 1. Checked days 2 and 3 give 2 | 4 = 6, and
                    // no checked days give 0.
                    repeatFlags |= 1 << (day.day - 1);
                }
            }

            fragment.callback.onRepeatSelected(repeatFlags);
        }
    }
}
