/*
 * Immutable message with a single optional int id as field 1, written only when bit 1 of bitField0
 * is set. Its size is computed on the first b() call and cached in memoizedSize, and a(g) triggers
 * that computation before writing. PageIdBuilder produces instances.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.g;
import com.google.c.j;
import java.io.IOException;

public final class PageId extends j {
    private static final PageId DEFAULT_INSTANCE = new PageId((byte) 0);
    int bitField0;
    int id;
    private byte memoizedIsInitialized = (byte) -1;
    /**
     * -1 marks the size as not yet computed; the default instance has no bits set, so its cached
     * size ends up 0.
     */
    private int memoizedSize = -1;

    static {
        DEFAULT_INSTANCE.id = 0;
    }

    private PageId() {
        super((byte) 0);
    }

    // Used for the default instance.
    private PageId(byte marker) {
    }

    // Used by the builder.
    PageId(char marker) {
        this();
    }

    public static PageIdBuilder newBuilder(PageId prototype) {
        return new PageIdBuilder().mergeFrom(prototype);
    }

    public static PageId getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PageIdBuilder newBuilder() {
        return new PageIdBuilder();
    }

    @Override
    public final void a(g output) throws IOException {
        b();
        if ((this.bitField0 & 1) == 1) {
            output.b(1, this.id);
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
            size = 0 + g.e(1, this.id);
        }
        this.memoizedSize = size;
        return size;
    }
}
