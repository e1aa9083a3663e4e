/*
 * Negative-button handler for the repeat dialog. It dismisses the fragment without calling the
 * RepeatCallback, so toggles made in the dialog are not reported.
 */
package com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup.dialogs;

import android.content.DialogInterface;

/**
 * Listens for cancellation of repeat day selection.
 */
final class RepeatCancelListener implements DialogInterface.OnClickListener {
    final SmartWakeUpRepeatFragment fragment;

    RepeatCancelListener(SmartWakeUpRepeatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        fragment.dismiss();
    }
}
