package com.velnenor.hostapp.swr30.accessory.bluetooth;

import com.velnenor.hostapp.swr30.proto.Config;

/**
 * Receives what the socket reader produces: parsed messages and disconnects.
 */
public interface BluetoothMessageListener {

    /**
     * Notifies of an incoming message.
     *
     * @param message The message.
     */
    void onMessage(Config message);

    /**
     * Notifies of a disconnect.
     */
    void onDisconnect();
}
