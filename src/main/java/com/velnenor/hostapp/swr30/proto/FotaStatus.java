/*
 * Lists five status values numbered 0 to 4, and forNumber maps a number back to its constant.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.m;

public enum FotaStatus {
    STATUS_FOTA_DONE(0),
    STATUS_INVALID_CRC(1),
    STATUS_BAD_FLASH(2),
    STATUS_BATTERY_LOW(3),
    STATUS_NOT_AVAILABLE(4);

    private static m<FotaStatus> PARSER = new FotaStatusParser();
    /**
     * The number written for this constant; for all five it equals the ordinal.
     */
    final int value;

    private FotaStatus(int index) {
        this.value = index;
    }

    /**
     * Returns null for any number outside 0 to 4, and StatusReportBuilder then ignores the value.
     */
    public static FotaStatus forNumber(int value) {
        switch (value) {
            case 0:
                return STATUS_FOTA_DONE;
            case 1:
                return STATUS_INVALID_CRC;
            case 2:
                return STATUS_BAD_FLASH;
            case 3:
                return STATUS_BATTERY_LOW;
            case 4:
                return STATUS_NOT_AVAILABLE;
            default:
                return null;
        }
    }
}
