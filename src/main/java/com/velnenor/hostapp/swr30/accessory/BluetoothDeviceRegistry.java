package com.velnenor.hostapp.swr30.accessory;

/**
 * Represents a Bluetooth device registry.
 */
public interface BluetoothDeviceRegistry {

    /**
     * Register the provided listener.
     * @param listener The listener to register
     */
    public abstract void addListener(BluetoothDeviceListener listener);

    /**
     * Return true if the device corresponding to the provided address
     * is bonded
     * @param address The address of the device to check
     * @return true if the device is bonded, otherwise false
     */
    public abstract boolean isAddressBonded(String address);

    /**
     * Starts bonding with the device at the provided address, or reports its bond to the
     * listeners; returns false if Bluetooth is off or bonding could not start
     */
    public abstract boolean bond(String address);

    /**
     * Removes the provided listener.
     * @param listener The listener to remove
     */
    public abstract void removeListener(BluetoothDeviceListener listener);

}
