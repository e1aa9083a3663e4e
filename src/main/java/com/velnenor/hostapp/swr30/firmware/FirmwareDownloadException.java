package com.velnenor.hostapp.swr30.firmware;

/**
 * Exception thrown by a firmware update service in the event of a download error.
 */
public final class FirmwareDownloadException extends FirmwareUpdateException {
}
