/*
 * Wraps one optional payload value of type d under number 1, with bit 0x1 of bitField0 marking it
 * as set. a() writes the payload only when the bit is set, and b() caches the size on its first
 * call. Instances come from PayloadBuilder2.buildPartial or from the shared default instance.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.d;
import com.google.c.g;
import com.google.c.j;

import java.io.IOException;

public final class Payload2 extends j {
    private static final Payload2 DEFAULT_INSTANCE;
    d payload;
    int bitField0;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    private Payload2() {
        super((byte) 0);
    }

    // Used only for the default instance.
    private Payload2(byte ignored) {}

    Payload2(char ignored) {
        this();
    }

    static {
        DEFAULT_INSTANCE = new Payload2((byte) 0);
        DEFAULT_INSTANCE.payload = d.b;
    }

    public static PayloadBuilder2 newBuilder(final Payload2 prototype) {
        return PayloadBuilder2.create().mergePayload(prototype);
    }

    public static Payload2 getDefaultInstance() {
        return Payload2.DEFAULT_INSTANCE;
    }

    public static PayloadBuilder2 newBuilder() {
        return PayloadBuilder2.create();
    }

    @Override
    public final void a(final g codedOutput) throws IOException {
        b();
        if ((this.bitField0 & 0x1) == 1) {
            codedOutput.a(1, this.payload);
        }
    }

    /**
     * Returns the cached size when it is not -1. Otherwise it sums the payload size only when the
     * payload is set, then stores and returns it, so an unset payload gives 0.
     */
    @Override
    public final int b() {
        final int size = this.memoizedSerializedSize;
        if (size == -1) {
            int n = 0;
            if ((this.bitField0 & 0x1) == 1) {
                n = (0 + g.b(1, this.payload));
            }
            this.memoizedSerializedSize = n;
            return n;
        }
        return size;
    }
}
