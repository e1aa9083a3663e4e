/*
 * Lets onDeviceUnbonded show the pairing-failed status on the UI thread through postToUiThread.
 */
package com.velnenor.hostapp.swr30.activity.fragment.setup;

final class ShowPairingFailedRunnable implements Runnable {
    final PairAndConnectFragment fragment;

    ShowPairingFailedRunnable(final PairAndConnectFragment instance) {
        fragment = instance;
    }

    @Override
    public final void run() {
        fragment.showPairingFailed();
    }
}
