/*
 * Keeps the fragment's RepeatDay entries in step with the checkboxes, so the confirm listener
 * reads the latest state.
 */
package com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup.dialogs;

import android.content.DialogInterface;

/**
 * Listens for toggles of repeat days.
 */
final class RepeatToggleListener implements DialogInterface.OnMultiChoiceClickListener {
    final SmartWakeUpRepeatFragment fragment;

    RepeatToggleListener(SmartWakeUpRepeatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i, boolean b) {
        // Index i matches repeatDays because the dialog items come from that array.
        fragment.repeatDays[i].checked = b;
    }
}
