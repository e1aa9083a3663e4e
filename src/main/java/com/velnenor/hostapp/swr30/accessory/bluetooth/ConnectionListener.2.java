package com.velnenor.hostapp.swr30.accessory.bluetooth;

import android.bluetooth.BluetoothSocket;

/**
 * Defines the contract of an instance which receives connection events.
 * 
 */
public interface ConnectionListener {

    // =========================================================================
    // INTERFACE METHODS
    // =========================================================================

    /**
     * This message will be received once a new Bluetooth connection is
     * established.
     * 
     * @param socket The new Bluetooth socket.
     */
    void onSocketConnected(BluetoothSocket socket);

    /**
     * This message will be received when a Bluetooth connection is
     * disconnected or could not be established.
     */
    void onDisconnected();
}
