package com.velnenor.hostapp.swr30.accessory.bluetooth;

import android.bluetooth.BluetoothSocket;

/**
 * Socket-level callbacks: a newly connected socket and a lost connection.
 */
public interface ConnectionListener {

    /**
     * Called when a socket has been connected and the bluetooth device defined.
     * @param socket The socket that was connected
     */
    void onSocketConnected(BluetoothSocket socket);

    /**
     * Called when the connection has been lost.
     */
    void onDisconnected();
}
