/*
 * Drives the start screen from connection state changes. Unlike ConnectionRetryListener, a
 * successful connection also starts pairing through the fragment's find controller. A failure
 * re-enables the find controls before the disconnected dialog appears.
 */
package com.velnenor.hostapp.swr30.activity.fragment;

import com.velnenor.hostapp.swr30.connection.ConnectionCallback;
import com.velnenor.hostapp.swr30.connection.ConnectionState;

final class ConnectionStateListener implements ConnectionCallback {
    final StartFragment fragment;

    ConnectionStateListener(StartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChange(ConnectionState data) {
        switch (data) {
            case CONNECTED:
                fragment.showStopSoundControls();
                // Pairing starts only after the stop-sound controls are shown, and the fragment
                // itself is passed to startPairing.
                fragment.findController.startPairing(fragment);
                break;
            case CONNECTING:
                fragment.showConnecting();
                break;
            case FAILED:
                fragment.enableFindControls();
                fragment.showDisconnectedDialog();
                break;
        }
    }

}
