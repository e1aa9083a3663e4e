/*
 * Lets onDeviceBonding show the in-progress pairing status on the UI thread through
 * postToUiThread.
 */
package com.velnenor.hostapp.swr30.activity.fragment.setup;

final class ShowPairingRunnable implements Runnable {
    final PairAndConnectFragment fragment;

    ShowPairingRunnable(final PairAndConnectFragment instance) {
        fragment = instance;
    }

    @Override
    public final void run() {
        fragment.showPairing();
    }
}
