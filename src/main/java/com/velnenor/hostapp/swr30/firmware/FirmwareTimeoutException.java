package com.velnenor.hostapp.swr30.firmware;

/**
 * Exception thrown by a firmware update service in the event of an accessory timeout.
 */
public final class FirmwareTimeoutException extends FirmwareUpdateException {
}
