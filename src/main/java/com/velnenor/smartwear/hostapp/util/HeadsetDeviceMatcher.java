package com.velnenor.smartwear.hostapp.util;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothDevice;
import android.os.ParcelUuid;

import java.util.UUID;

/**
 * Bluetooth device matcher class.
 */
public class HeadsetDeviceMatcher {

    private static final Class<?> logTag = HeadsetDeviceMatcher.class;
    private final UUID serviceUuid;
    private final String[] deviceNames;

    /**
     * @param serviceUuid UUID as broadcasted by Bluetooth devices as their device type
     * @param deviceNames Array of the names of known devices
     */
    public HeadsetDeviceMatcher(final UUID serviceUuid, final String... deviceNames) {
        this.serviceUuid = serviceUuid;
        this.deviceNames = deviceNames;
    }

    /**
     * Advertised service UUIDs are checked first. The name list is only a fallback, compared
     * ignoring case.
     */
    @TargetApi(15)
    public final boolean matchesDevice(final BluetoothDevice device) {
        boolean result = false;

        // Check the service UUIDs of the device first
        ParcelUuid[] deviceUuids = device.getUuids();
        // getUuids can return null, in which case only the name can match.
        if (deviceUuids != null) {
            for (ParcelUuid parcelUuid : deviceUuids) {
                UUID uuid = parcelUuid.getUuid();

                if (this.serviceUuid.compareTo(uuid) == 0) {
                    return true;
                }
            }
        }

        // Fall back to matching the device name
        String deviceName = device.getName();
        if (deviceName != null) {
            for (String name : this.deviceNames) {
                if (deviceName.equalsIgnoreCase(name)) {
                    return true;
                }
            }
        }

        // Reached only when neither check matched, so this is always false.
        return result;
    }
}
