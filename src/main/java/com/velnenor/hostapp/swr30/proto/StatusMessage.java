/*
 * Carries three optional fields, index, label and kind, with presence bits 0x1, 0x2 and 0x4 in
 * bitField0, plus a shared default instance holding 0, com.google.c.d.b and CachePolicy.DEFAULT.
 * a() writes only present fields in order 1 to 3, sending kind as its number field, and b()
 * computes and caches the matching size. Builders are CacheConfigBuilder instances; toBuilder
 * merges a prototype into a fresh one.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

public final class StatusMessage extends com.google.c.j {

    private static final StatusMessage defaultInstance;
    public static StatusMessage getDefaultInstance() {
        return defaultInstance;
    }

    int bitField0;

    int index;

    com.google.c.d label;

    /**
     * Held as a CachePolicy value; only its number field is serialized, as field 3.
     */
    CachePolicy kind;
    public byte memoizedInitialized = -1;

    private int memoizedSize = -1;
    static {
        defaultInstance = new StatusMessage((byte) 0);
        defaultInstance.index = 0;
        defaultInstance.label = com.google.c.d.b;
        // The default instance gets values but no presence bits, so it writes no fields.
        defaultInstance.kind = CachePolicy.DEFAULT;
    }

    private StatusMessage() {
        super((byte) 0);
    }

    /** Used for the default instance. */
    private StatusMessage(byte ignored) {
    }

    /** Used by the builder. */
    StatusMessage(char ignored) {
        this();
    }

    public static CacheConfigBuilder toBuilder(StatusMessage prototype) {
        return
            newBuilder().mergeFrom(prototype);
    }
    public static CacheConfigBuilder newBuilder() {
        return CacheConfigBuilder.create();
    }

    @Override
    public final void a(com.google.c.g output) throws IOException {
        b();
        if ((bitField0 & 0x00000001)
            == 0x00000001) {
            output.b(1, index);
        }
        if ((bitField0 & 0x00000002)
            == 0x00000002) {
            output.a(2, label);
        }
        if ((bitField0 & 0x00000004)
            == 0x00000004) {
            output.c(3, kind.number);
        }
    }

    @Override
    public final int b() {
        int size = memoizedSize;
        if (size != -1)  {
            return size;
        }

        size = 0;
        if ((bitField0 & 0x00000001)
            == 0x00000001) {
            size += com.google.c.g.e(1, index);
        }
        if ((bitField0 & 0x00000002)
            == 0x00000002) {
            size += com.google.c.g.b(2, label);
        }
        if ((bitField0 & 0x00000004)
            == 0x00000004) {
            size += com.google.c.g.f(3, kind.number);
        }
        // Cached on first call and never reset, so fields should not change after it.
        memoizedSize = size;
        return size;
    }

    
    public static CacheConfigBuilder newBuilder(StatusMessage prototype) {
        return toBuilder(prototype);
    }
}
