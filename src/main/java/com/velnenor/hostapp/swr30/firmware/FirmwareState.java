package com.velnenor.hostapp.swr30.firmware;

import java.io.Serializable;

/**
 * A state of a firmware update.
 */
public enum FirmwareState implements Serializable {
    /**
     * Signals that no firmware update is in progress.
     */
    IDLE,
    /**
     * Signals that the firmware binary is being uploaded to the accessory.
     */
    FIRMWARE_UPLOAD_IN_PROGRESS,
    /**
     * Signals that the upload is done and the accessory is verifying the binary.
     */
    FIRMWARE_UPLOADED_WAITING_FOR_VERIFICATION,
    /**
     * Signals that the firmware upload failed.
     */
    FIRMWARE_UPLOAD_FAILED,
    /**
     * Signals that the firmware update has completed.
     */
    FINISHED
}
