package com.velnenor.hostapp.swr30.firmware;

/**
 * Exception thrown by a firmware update service in the event of a firmware update fail related to
 * the battery.
 */
public final class FirmwareBatteryException extends FirmwareUpdateException {
}
