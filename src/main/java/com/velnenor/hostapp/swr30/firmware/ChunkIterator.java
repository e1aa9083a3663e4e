package com.velnenor.hostapp.swr30.firmware;

import java.io.IOException;
import java.util.Iterator;
import java.util.NoSuchElementException;

final class ChunkIterator implements Iterator {
    ChunkIterator(FirmwareImage image, FirmwareSection header) {
        this.image = image;
        this.header = header;
        // Chunks are 8192 bytes, so a 20000-byte section is sent as 8192, 8192 and a final 3616.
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
                read = readFully(buffer);
            } else {
                // The last buffer is sized to the remainder, so a full read never passes the end
                // of the section.
                buffer = new byte[remaining];
                read = readFully(buffer);
            }
            // A short read, the stream ending before the section does, is an error: remaining
            // stays unchanged and getData rethrows it.
            if (read < buffer.length) {
                throw new IOException("Invalid firmware size in header.");
            }
            remaining -= read;
        } catch (IOException e) {
            error = e;
            buffer = null;
        }
        return new IteratorChunk(this);
    }

    /**
     * Reads until the buffer is full or the stream ends, since one read may return fewer bytes
     * than asked for while more follow. Returns the number of bytes read.
     */
    private int readFully(byte[] into) throws IOException {
        int read = 0;
        for (int count; read < into.length
                && (count = image.stream.read(into, read, into.length - read)) != -1; ) {
            read += count;
        }
        return read;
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
