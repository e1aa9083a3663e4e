/*
 * Holds an active flag and a byte-string payload of type com.google.c.d as fields 1 and 2, each
 * gated by its own bit in bitField0. b() computes the encoded size once and stores it; the flag's
 * share is com.google.c.g.b(1) plus a fixed 1, whatever the flag's value. a(output) fills that
 * cache and then passes each present field to output.a. The default instance is inactive, with
 * payload com.google.c.d.b and no bits set.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

public final class CallStatus extends com.google.c.j {
    private static final CallStatus DEFAULT_INSTANCE = new CallStatus((byte) 0);
    boolean active;
    int bitField0;
    public byte memoizedIsInitialized = -1;
    com.google.c.d payload;
    private int memoizedSerializedSize = -1;

    static {
        DEFAULT_INSTANCE.active = false;
        DEFAULT_INSTANCE.payload = com.google.c.d.b;
    }

    private CallStatus() {
        super((byte) 0);
    }

    private CallStatus(byte marker) {
    }

    CallStatus(char marker) {
        this();
    }

    public static CallStatusBuilder newBuilder(CallStatus prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public static CallStatus getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CallStatusBuilder newBuilder() {
        return new CallStatusBuilder();
    }

    @Override
    public void a(com.google.c.g output) throws IOException {
        int unused = b();
        if ((this.bitField0 & 1) == 1) {
            output.a(1, this.active);
        }
        if ((this.bitField0 & 2) == 2) {
            output.a(2, this.payload);
        }
    }

    @Override
    public int b() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0 & 1) == 1) {
            size = 0 + com.google.c.g.b(1) + 1;
        }
        if ((this.bitField0 & 2) == 2) {
            size += com.google.c.g.b(2, this.payload);
        }
        this.memoizedSerializedSize = size;
        return size;
    }
}
