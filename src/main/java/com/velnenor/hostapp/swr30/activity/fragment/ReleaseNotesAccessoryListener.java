/*
 * One-shot accessory listener: on the next connection it asks the ReleaseNotesDialog to show the
 * intro on the band. It then unregisters itself, so later connections do nothing.
 */
package com.velnenor.hostapp.swr30.activity.fragment;

import android.content.Context;

import com.velnenor.hostapp.swr30.accessory.Accessory;
import com.velnenor.hostapp.swr30.accessory.AccessoryListener;

final class ReleaseNotesAccessoryListener implements AccessoryListener {
    final ReleaseNotesDialog dialog;
    final Context context;

    ReleaseNotesAccessoryListener(final ReleaseNotesDialog dialog, final Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public final void onAccessoryConnected(final Accessory accessory) {
        dialog.showIntroOnBand(context);
        accessory.removeAccessoryListener(this);
    }

    @Override
    public final void onAccessoryDisconnected(final Accessory accessory) {
        // Not used
    }

}
