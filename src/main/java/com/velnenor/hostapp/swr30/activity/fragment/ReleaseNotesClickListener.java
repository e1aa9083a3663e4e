/*
 * Dialog button handler built with an action id. Only id 3 calls
 * ReleaseNotesDialog.addReleaseNotesScreen with the application context; any other id, and the
 * which argument, have no effect.
 */
package com.velnenor.hostapp.swr30.activity.fragment;

import android.content.DialogInterface;

final class ReleaseNotesClickListener implements DialogInterface.OnClickListener {
    final ReleaseNotesDialog dialog;
    final int actionId;

    ReleaseNotesClickListener(final ReleaseNotesDialog releaseNotesDialog, final int actionId) {
        this.dialog = releaseNotesDialog;
        this.actionId = actionId;
    }


    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        if (actionId == 3) {
            ReleaseNotesDialog.addReleaseNotesScreen(this.dialog, this.dialog.getActivity().getApplicationContext());
        }
    }
}
