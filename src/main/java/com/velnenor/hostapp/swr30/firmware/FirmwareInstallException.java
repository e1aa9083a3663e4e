package com.velnenor.hostapp.swr30.firmware;

/**
 * Exception thrown by a firmware update service in the event of an installation error.
 */
public final class FirmwareInstallException extends FirmwareUpdateException {
}
