/*
 * Dialog button handler that closes the OfflineChangesFragment it was built with; the dialog and
 * button index are ignored, so every button wired to it just dismisses.
 */
package com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup;

import android.content.DialogInterface;

/**
 * A DialogInterface.OnClickListener that dismisses the {@link OfflineChangesFragment} dialog.
 */
final class OfflineChangesDismissListener implements DialogInterface.OnClickListener {
    final OfflineChangesFragment fragment;

    OfflineChangesDismissListener(OfflineChangesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        fragment.dismiss();
    }
}
