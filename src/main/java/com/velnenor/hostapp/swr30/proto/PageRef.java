/*
 * Immutable message with one optional int index as field 1, written by a(g) only when bit 1 of
 * bitField0 is set. b() sizes the message once and stores the result in memoizedSize, and a(g)
 * calls it first. PageRefBuilder creates instances.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.g;
import com.google.c.j;
import java.io.IOException;

public final class PageRef extends j {
    private static final PageRef DEFAULT_INSTANCE = new PageRef((byte) 0);
    int bitField0;
    /**
     * When bit 1 is clear, this value is neither written nor sized, whatever it holds.
     */
    int index;
    private byte memoizedIsInitialized = (byte) -1;
    private int memoizedSize = -1;

    static {
        DEFAULT_INSTANCE.index = 0;
    }

    private PageRef() {
        super((byte) 0);
    }

    // Used for the default instance.
    private PageRef(byte marker) {
    }

    // Used by the builder.
    PageRef(char marker) {
        this();
    }

    public static PageRefBuilder newBuilder(PageRef prototype) {
        return new PageRefBuilder().mergeFrom(prototype);
    }

    public static PageRef getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PageRefBuilder newBuilder() {
        return new PageRefBuilder();
    }

    @Override
    public final void a(g output) throws IOException {
        b();
        if ((this.bitField0 & 1) == 1) {
            output.b(1, this.index);
        }
    }

    @Override
    public final int b() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0 & 1) == 1) {
            size = 0 + g.e(1, this.index);
        }
        this.memoizedSize = size;
        return size;
    }
}
