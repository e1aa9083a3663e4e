package com.velnenor.hostapp.swr30.firmware;

/**
 * One section of the firmware image: its data size, crc and where its data starts in the image.
 *
 * @see FirmwareImage
 */
final class FirmwareSection {

    /**
     * Number of data bytes in the section.
     */
    final int size;

    /**
     * The crc32 stored in the section header.
     */
    final long crc;

    /**
     * Byte offset of the section data from the start of the image.
     */
    final long offset;

    /**
     * Total byte count sent to the accessory after the upload.
     */
    final long length;

    FirmwareSection(int size, long crc, long offset) {
        this.size = size;
        this.crc = crc;
        this.offset = offset;
        this.length = size;
    }
}
