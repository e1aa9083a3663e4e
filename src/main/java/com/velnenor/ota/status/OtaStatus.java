package com.velnenor.ota.status;

/**
 * Status of an OTA operation
 */
public enum OtaStatus {
    /**
     * The operation is done
     */
    OTA_DONE("Done"),

    /**
     * The CRC check failed
     */
    OTA_INVALID_CRC("Invalid_CRC"),

    /**
     * Writing to flash failed
     */
    OTA_BAD_FLASH("Bad_flash"),

    /**
     * The battery is low
     */
    OTA_BATTERY_LOW("Battery_low"),

    /**
     * The status is unknown
     */
    OTA_NOT_AVAILABLE("Unknown");

    private final String message;

    private OtaStatus(String message) {
        this.message = message;
    }

    /**
     * toString returns the short message rather than the constant name, so OTA_INVALID_CRC prints
     * as Invalid_CRC.
     */
    @Override
    public final String toString() {
        return message;
    }
}
