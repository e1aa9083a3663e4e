package com.velnenor.hostapp.swr30.firmware;

/**
 * Exception thrown by a firmware update service if the firmware package verification fails.
 */
public final class FirmwareVerifyException extends FirmwareUpdateException {
}
