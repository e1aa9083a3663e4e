/*
 * Interface over the Bluetooth adapter operations used here: device lookup by address, listening
 * server sockets, enable state and bonded devices.
 */
package com.velnenor.hostapp.swr30.application;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;

import java.io.IOException;
import java.util.Set;
import java.util.UUID;

public interface BluetoothConnector {
    BluetoothDevice getRemoteDevice(String address);
    BluetoothServerSocket listenServerSocket(String name, UUID uuid) throws IOException;

    boolean isEnabled();
    void enableAdapter();

    Set<BluetoothDevice> getBondedDevices();
}
