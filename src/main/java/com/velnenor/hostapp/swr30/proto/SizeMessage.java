/*
 * Holds optional width and height integers, written as fields 1 and 2 only when bits 1 and 2 of
 * presentFields are set. b() computes and caches the size, and a(g) fills that cache before
 * writing. The default instance has both values at 0 and no bits set.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.g;
import com.google.c.j;

import java.io.IOException;

public final class SizeMessage extends j {
    private static final SizeMessage DEFAULT_INSTANCE;
    int height;
    private byte memoizedInitialized;
    /**
     * -1 means not yet computed; once b() sets it, it is never reset.
     */
    private int memoizedSerializedSize;
    // Bit set of the fields that have been assigned.
    int presentFields;
    int width;

    private SizeMessage() {
        super((byte) 0);
        this.memoizedInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
    }

    SizeMessage(char c) {
        this();
    }

    private SizeMessage(byte b) {
        this.memoizedInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
    }

    public static IntRangeBuilder newBuilder(SizeMessage prototype) {
        return IntRangeBuilder.access$500().mergeFrom(prototype);
    }

    public static SizeMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static IntRangeBuilder newBuilder() {
        return IntRangeBuilder.access$500();
    }

    @Override
    public final void a(g output) throws IOException {
        b();
        if ((this.presentFields & 1) == 1) {
            output.b(1, this.width);
        }
        if ((this.presentFields & 2) == 2) {
            output.b(2, this.height);
        }
    }

    @Override
    public final int b() {
        int size = this.memoizedSerializedSize;
        if (size == -1) {
            size = 0;
            // Example: with only height set, this branch is skipped and size becomes g.e(2,
            // height).
            if ((this.presentFields & 1) == 1) {
                size = g.e(1, this.width) + 0;
            }
            if ((this.presentFields & 2) == 2) {
                int i = this.height;
                size += g.e(2, i);
            }
            this.memoizedSerializedSize = size;
        }
        return size;
    }

    static {
        DEFAULT_INSTANCE = new SizeMessage((byte) 0);
        DEFAULT_INSTANCE.width = 0;
        DEFAULT_INSTANCE.height = 0;
    }
}
