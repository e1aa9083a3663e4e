package com.velnenor.hostapp.swr30.firmware;

/**
 * Exception thrown by a firmware update service in the event of an invalid update state.
 */
public final class FirmwareStateException extends FirmwareUpdateException {
}
