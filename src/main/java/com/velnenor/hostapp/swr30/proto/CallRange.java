/*
 * Holds a start and an end integer as fields 1 and 2, each with its own presence bit, 1 and 2, in
 * bitField0. b() sums com.google.c.g.e sizes for the present fields and keeps the total in
 * memoizedSerializedSize, where -1 means not yet computed. a(output) runs b() first and then
 * passes each present field to output.b. The default instance has both bits clear and size 0.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

public final class CallRange extends com.google.c.j {
    private static final CallRange DEFAULT_INSTANCE = new CallRange((byte) 0);
    int bitField0;
    int end;
    public byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    int start;

    static {
        DEFAULT_INSTANCE.start = 0;
        DEFAULT_INSTANCE.end = 0;
    }

    private CallRange() {
        super((byte) 0);
    }

    private CallRange(byte marker) {
    }

    CallRange(char marker) {
        this();
    }

    public static CallRangeBuilder newBuilder(CallRange prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public static CallRange getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CallRangeBuilder newBuilder() {
        return new CallRangeBuilder();
    }

    @Override
    public void a(com.google.c.g output) throws IOException {
        int unused = b();
        if ((this.bitField0 & 1) == 1) {
            output.b(1, this.start);
        }
        if ((this.bitField0 & 2) == 2) {
            output.b(2, this.end);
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
            size = 0 + com.google.c.g.e(1, this.start);
        }
        if ((this.bitField0 & 2) == 2) {
            size += com.google.c.g.e(2, this.end);
        }
        this.memoizedSerializedSize = size;
        return size;
    }
}
