package com.velnenor.hostapp.swr30.firmware;

/**
 * Exception thrown by a firmware update service in the event of a connection error.
 */
public final class FirmwareConnectionException extends FirmwareUpdateException {
}
