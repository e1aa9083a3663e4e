/*
 * Updates the start screen when the connection state changes: a connecting state shows progress,
 * and a failed state opens the disconnected dialog.
 */
package com.velnenor.hostapp.swr30.activity.fragment;

import com.velnenor.hostapp.swr30.connection.ConnectionCallback;
import com.velnenor.hostapp.swr30.connection.ConnectionState;

final class ConnectionRetryListener implements ConnectionCallback {
    final StartFragment fragment;

    ConnectionRetryListener(StartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChange(ConnectionState data) {
        // Any other state, including CONNECTED, leaves the fragment unchanged.
        switch (data) {
            case CONNECTING:
                fragment.showConnecting();
                break;
            case FAILED:
                fragment.showDisconnectedDialog();
        }
    }

}
