/*
 * These are the outcomes that FirmwareStatusReceiver maps broadcast update actions onto.
 */
package com.velnenor.hostapp.swr30.firmware;

public enum FirmwareStatus {

    SKIPPED, 
    FAILED_BATTERY_UNKNOWN, 
    FAILED_BATTERY_LOW, 
    FAILED_BACKUP_OR_UPLOAD
}
