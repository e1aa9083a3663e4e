/*
 * Immutable message with one optional int index as field 1, written only when bit 1 of bitField0
 * is set. b() caches the computed size in memoizedSize, and a(g) fills that cache before writing.
 * memoizedIsInitialized is package-visible here so that PageIndexBuilder.build can read and record
 * it.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.g;
import com.google.c.j;
import java.io.IOException;

public final class PageIndex extends j {
    private static final PageIndex DEFAULT_INSTANCE = new PageIndex((byte) 0);
    int bitField0;
    int index;
    /**
     * -1 means not yet checked and 1 means initialized; PageIndexBuilder.build moves a fresh
     * message from -1 to 1.
     */
    byte memoizedIsInitialized = (byte) -1;
    private int memoizedSize = -1;

    static {
        DEFAULT_INSTANCE.index = 0;
    }

    private PageIndex() {
        super((byte) 0);
    }

    // Used for the default instance.
    private PageIndex(byte marker) {
    }

    // Used by the builder.
    PageIndex(char marker) {
        this();
    }

    public static PageIndexBuilder newBuilder(PageIndex prototype) {
        return new PageIndexBuilder().mergeFrom(prototype);
    }

    public static PageIndex getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PageIndexBuilder newBuilder() {
        return new PageIndexBuilder();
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
