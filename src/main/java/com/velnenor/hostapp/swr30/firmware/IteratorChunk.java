/*
 * View of a ChunkIterator's current state: progress is based on the bytes consumed so far, and
 * data is the current buffer or the stored read error.
 */
package com.velnenor.hostapp.swr30.firmware;

import java.io.IOException;

final class IteratorChunk implements Chunk {


    IteratorChunk(ChunkIterator iterator) {
        itr = iterator;
    }

    @Override
    public final int getProgress() {
        // Integer percentage: 8192 bytes read of a 20000-byte section gives 40.
        return ((itr.header.size - itr.remaining) * 100) / itr.header.size;
    }

    @Override
    public final byte[] getData() throws IOException {
        if (itr.error != null)
            throw itr.error;

        return itr.buffer;
    }

    final ChunkIterator itr;
}
