/*
 * Posted to the UI thread to choose between the pairing and pairing-complete sections of
 * PairAndConnectFragment, and opens the manual-connect dialog when NFC reports the manual-connect
 * state.
 */
package com.velnenor.hostapp.swr30.activity.fragment.setup;

import android.view.View;

import com.velnenor.hostapp.swr30.accessory.nfc.NfcState;

final class RefreshStatusRunnable implements Runnable {
    final PairAndConnectFragment fragment;

    RefreshStatusRunnable(final PairAndConnectFragment instance) {
        fragment = instance;
    }

    /**
     * Shows either the pairing section or the pairing complete section.
     */
    @Override
    public final void run() {
        // bondedWhilePaused counts as complete too, because onDeviceBonded sets it even while
        // resumed.
        if (fragment.bondedWhilePaused || fragment.pairingComplete) {
            fragment.pairSection.setVisibility(View.GONE);
            fragment.completeSection.setVisibility(View.VISIBLE);
        } else {
            fragment.pairSection.setVisibility(View.VISIBLE);
            fragment.completeSection.setVisibility(View.GONE);
            if (fragment.nfcDevice.getState() == NfcState.MANUAL_CONNECT) {
                // Uses the same tag as the manual link, so a dialog already shown by either path
                // is not opened again.
                if (fragment.getFragmentManager().findFragmentByTag(
                        ConnectManuallyDialog.class.getSimpleName()) == null) {
                    ConnectManuallyDialog.newInstance(fragment).show(fragment.getFragmentManager(),
                            ConnectManuallyDialog.class.getSimpleName());
                }
            }
        }
    }
}
