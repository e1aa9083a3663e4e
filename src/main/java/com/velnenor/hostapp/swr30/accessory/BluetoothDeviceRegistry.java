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
     * is blocked from use
     * @param address The address of the device to check
     * @return true if the device is blocked, otherwise false
     */
    public abstract boolean isBlocked(String address);

    /**
     * Returns true if the provided address corresponds to a known
     * supported device
     */
    public abstract boolean isSupported(String address);

    /**
     * Removes the provided listener.
     * @param listener The listener to remove
     */
    public abstract void removeListener(BluetoothDeviceListener listener);

}
