// Stands in for the protobuf-lite runtime class AbstractMessageLite.Builder.LimitedInputStream
// (obfuscated as com.google.c.c): reads at most a given number of bytes from the stream.
package com.google.c;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class c extends FilterInputStream {

    private int limit;

    public c(InputStream in, int limit) {
        super(in);
        this.limit = limit;
    }

    @Override
    public int available() throws IOException {
        return Math.min(super.available(), limit);
    }

    @Override
    public int read() throws IOException {
        if (limit <= 0) {
            return -1;
        }
        int result = super.read();
        if (result >= 0) {
            limit--;
        }
        return result;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        if (limit <= 0) {
            return -1;
        }
        int result = super.read(b, off, Math.min(len, limit));
        if (result >= 0) {
            limit -= result;
        }
        return result;
    }

    @Override
    public long skip(long n) throws IOException {
        long result = super.skip(Math.min(n, limit));
        if (result >= 0) {
            limit -= (int) result;
        }
        return result;
    }

    /**
     * Always false in this stub, whatever the wrapped stream supports, while protobuf's class
     * keeps FilterInputStream's answer, which asks the wrapped stream.
     */
    @Override
    public boolean markSupported() {
        return false;
    }
}
