/*
 * Carries one long duration, sent as field number 3 and marked present by bit 1 of bitField0. b()
 * adds com.google.c.g.b(3) and com.google.c.g.a(duration) only when the bit is set, stores the
 * total and returns it on later calls. a(output) fills that cache before passing field 3 to
 * output. The default instance has the bit clear, so its size is 0.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

public final class CallDuration extends com.google.c.j {
    private static final CallDuration DEFAULT_INSTANCE = new CallDuration((byte) 0);
    int bitField0;
    long duration;
    byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    static {
        DEFAULT_INSTANCE.duration = 0L;
    }

    private CallDuration() {
        super((byte) 0);
    }

    private CallDuration(byte marker) {
    }

    CallDuration(char marker) {
        this();
    }

    public static CallDurationBuilder newBuilder(CallDuration prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public static CallDuration getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CallDurationBuilder newBuilder() {
        return new CallDurationBuilder();
    }

    @Override
    public void a(com.google.c.g output) throws IOException {
        int unused = b();
        if ((this.bitField0 & 1) == 1) {
            output.a(3, this.duration);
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
            size = 0 + com.google.c.g.b(3) + com.google.c.g.a(this.duration);
        }
        this.memoizedSerializedSize = size;
        return size;
    }
}
