/*
 * Holds one optional integer count, with bit 0x1 of bitField0 marking it as set. a() writes it
 * under number 1 only when set, and b() computes and caches that size.
 * CountMessageBuilder.buildPartial fills instances.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.g;
import com.google.c.j;

import java.io.IOException;

public final class CountMessage extends j {
    private static final CountMessage DEFAULT_INSTANCE;
    public int count;
    int bitField0;
    
    private byte memoizedIsInitialized = (byte) -1;
    /**
     * Stays -1 until b() first runs; the cached size is not recomputed afterwards, so count must
     * not change once sized.
     */
    private int memoizedSerializedSize = -1;

    private CountMessage() {
        super((byte) 0);
    }

    // Used only for the default instance.
    private CountMessage(byte ignored) {}

    CountMessage(char ignored) {
        this();
    }

    static {
        DEFAULT_INSTANCE = new CountMessage((byte) 0);
        DEFAULT_INSTANCE.count = 0;
    }

    public static CountMessageBuilder newBuilder(final CountMessage prototype) {
        return CountMessageBuilder.create().mergeCount(prototype);
    }

    public static CountMessage getDefaultInstance() {
        return CountMessage.DEFAULT_INSTANCE;
    }

    public static CountMessageBuilder newBuilder() {
        return CountMessageBuilder.create();
    }

    @Override
    public final void a(final g codedOutput) throws IOException {
        b();
        if ((this.bitField0 & 0x1) == 1) {
            codedOutput.b(1, this.count);
        }
    }

    /**
     * With count unset the size is 0 and a() writes nothing.
     */
    @Override
    public final int b() {
        int size = this.memoizedSerializedSize;
        if (size == -1) {
            size = 0x0;
            if ((this.bitField0 & 0x1) == 1) {
                size += g.e(1, this.count);
            }
            this.memoizedSerializedSize = size;
        }
        return size;
    }

    public final boolean hasCount() {
        return (this.bitField0 & 0x1) == 1;
    }
}
