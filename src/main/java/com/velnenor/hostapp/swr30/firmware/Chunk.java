package com.velnenor.hostapp.swr30.firmware;

import java.io.IOException;

/**
 * A part of the total firmware to upload.
 *
 * @see FirmwareSource
 * @see FirmwareImage
 */
public interface Chunk {
    /**
     * The upload progress in percent (0..100).
     *
     * @return the current progress of the upload
     */
    int getProgress();

    /**
     * The firmware data to upload.
     *
     * @return the raw data of the most recently read chunk
     * @throws java.io.IOException if an I/O error occured during reading of the payload data
     */
    byte[] getData() throws IOException;
}
