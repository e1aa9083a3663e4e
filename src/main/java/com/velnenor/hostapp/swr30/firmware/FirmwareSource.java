package com.velnenor.hostapp.swr30.firmware;

/**
 * Source of firmware images.
 *
 * @see UploadTask
 */
public interface FirmwareSource {
    /**
     * Returns a firmware image to upload.
     *
     * @return A firmware image to upload, or null if none is available.
     */
    FirmwareImage openFirmware();
}
