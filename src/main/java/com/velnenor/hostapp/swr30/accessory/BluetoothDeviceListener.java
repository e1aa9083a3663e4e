package com.velnenor.hostapp.swr30.accessory;

import android.bluetooth.BluetoothDevice;

/**
 * Defines observable state changes on a Bluetooth device.
 */
public interface BluetoothDeviceListener {

    /**
     * Notifies the listener that a supported Bluetooth device is bonding.
     * @param device The device
     */
    public abstract void onDeviceBonding(BluetoothDevice device);

    /**
     * Notifies the listener that a supported Bluetooth device is bonded.
     * @param device The device
     */
    public abstract void onDeviceBonded(BluetoothDevice device);

    /**
     * Notifies the listener that a Bluetooth device is unbonded or not supported.
     * @param device The device
     */
    public abstract void onDeviceUnbonded(BluetoothDevice device);

}
