package com.velnenor.reporting.accessory;

import android.util.Log;

/**
 * Reports the identity and battery level of a connected accessory.
 */
public final class AccessoryInfoReporter {

    private static final String TAG = "AccessoryInfoReporter";

    private AccessoryInfoReporter() {
    }

    /**
     * Writes one report line with the serial number, firmware version, address and battery level
     * to the log.
     */
    public static void report(String serialNumber, String firmwareVersion, String address,
            int batteryLevel) {
        Log.i(TAG, "serial=" + serialNumber + " firmware=" + firmwareVersion + " address="
                + address + " battery=" + batteryLevel);
    }
}
