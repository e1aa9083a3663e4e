package com.velnenor.hostapp.swr30.accessory;

import android.bluetooth.BluetoothDevice;

/**
 * Defines observable state changes on a Bluetooth device.
 */
public interface BluetoothDeviceListener {

    /**
     * Notifies the listener that a Bluetooth device has connected.
     * @param device The device
     */
    public abstract void onDeviceConnected(BluetoothDevice device);

    /**
     * Notifies the listener that a Bluetooth device has disconnected.
     * @param device The device
     */
    public abstract void onDeviceDisconnected(BluetoothDevice device);

    /**
     * Notifies the listener that a Bluetooth device's bond status has changed.
     * @param device The device
     */
    public abstract void onDeviceBondChanged(BluetoothDevice device);

}
