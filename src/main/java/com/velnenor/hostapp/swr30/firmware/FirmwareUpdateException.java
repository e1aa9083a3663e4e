package com.velnenor.hostapp.swr30.firmware;

/**
 * Base exception for firmware update errors.
 */
public class FirmwareUpdateException extends Exception {

}
