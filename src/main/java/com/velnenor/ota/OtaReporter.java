package com.velnenor.ota;

import android.util.Log;

import com.velnenor.ota.status.OtaStatus;

/**
 * Reports the outcome of an over-the-air firmware update.
 */
public final class OtaReporter {

    private static final String TAG = "OtaReporter";

    private OtaReporter() {
    }

    /**
     * Logs one OTA result line with the accessory identity, its firmware versions and the status.
     */
    public static void report(String serialNumber, String softwareVersion, String connectionType,
            String oldFirmwareVersion, OtaStatus status) {
        Log.i(TAG, "OTA report: serial=" + serialNumber + ", software=" + softwareVersion
                + ", connection=" + connectionType + ", oldFirmware=" + oldFirmwareVersion
                + ", status=" + status);
    }
}
