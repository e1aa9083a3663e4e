package com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup.dialogs;

import android.content.DialogInterface;

/**
 * Listens for a negative button click when in the delete confirmation modal.
 */
final class DeleteCancelListener implements DialogInterface.OnClickListener {
    final SmartWakeUpConfirmDeleteFragment fragment;

    DeleteCancelListener(SmartWakeUpConfirmDeleteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Closes the dialog without deleting, syncing or calling the callback.
        fragment.dismiss();
    }
}
