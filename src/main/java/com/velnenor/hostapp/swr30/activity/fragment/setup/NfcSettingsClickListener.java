/*
 * Opens the system NFC settings under request code 4354; on return the fragment's onActivityResult
 * re-reads the NFC state and updates its connected and disconnected views.
 */
package com.velnenor.hostapp.swr30.activity.fragment.setup;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

final class NfcSettingsClickListener implements View.OnClickListener {
    final PairAndConnectFragment fragment;

    NfcSettingsClickListener(final PairAndConnectFragment instance) {
        fragment = instance;
    }

    @Override
    public final void onClick(final View v) {
        fragment.startActivityForResult(new Intent(Settings.ACTION_NFC_SETTINGS), 4354);
    }
}
