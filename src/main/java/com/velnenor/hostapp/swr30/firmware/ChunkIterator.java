/*
 * Reads the selected firmware section from the image's stream, one buffer at a time, for
 * UploadTask to send. Each next() call reads the next piece into the shared buffer and returns an
 * IteratorChunk. That chunk reads this iterator's buffer, remaining and error fields when it is
 * queried, so it reflects the latest read and should be used before next() is called again. Read
 * errors are stored rather than thrown, and the chunk's getData rethrows them.
 */
package com.velnenor.hostapp.swr30.firmware;

import java.io.IOException;
import java.util.Iterator;
import java.util.NoSuchElementException;

final class ChunkIterator implements Iterator {
    ChunkIterator(FirmwareImage image, FirmwareSection header) {
        this.image = image;
        this.header = header;
        chunkSize = 8192;
        remaining = header.size;
        buffer = new byte[chunkSize];
        error = null;
    }

    @Override
    public final boolean hasNext() {
        return remaining > 0;
    }

    private Chunk readChunk() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }

        try {
            int read;
            if (remaining >= chunkSize) {
                read = FirmwareImage.readFully(image.stream, buffer);
            } else {
                // The last piece gets a buffer of exactly the leftover size: for a 20000-byte
                // section, the reads are 8192, 8192 and then 3616 bytes.
                buffer = new byte[remaining];
                read = FirmwareImage.readFully(image.stream, buffer);
            }
            // A short read, the stream ending before the section does, is an error: remaining
            // stays unchanged and getData rethrows it.
            if (read < buffer.length) {
                throw new IOException("Invalid firmware size in header.");
            }
            remaining -= read;
        } catch (IOException e) {
            // Clearing the buffer means getData can only throw the stored error and never hands
            // back data left over from an earlier read.
            error = e;
            buffer = null;
        }
        return new IteratorChunk(this);
    }

    @Override
    public final Object next() {
        return readChunk();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    final FirmwareImage image;
    final FirmwareSection header;
    final int chunkSize;
    int remaining;
    byte[] buffer;
    IOException error;
}
