/*
 * Represents a message with no fields: its encoded size is always 0 and a(output) passes nothing
 * to output. b() still stores 0 in memoizedSerializedSize on the first call and returns the stored
 * value afterwards. EmptyResponseBuilder creates new instances through buildPartial.
 */
package com.velnenor.hostapp.swr30.proto;

public final class EmptyResponse extends com.google.c.j {
    private static final EmptyResponse DEFAULT_INSTANCE = new EmptyResponse((byte) 0);
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    private EmptyResponse() {
        super((byte) 0);
    }

    private EmptyResponse(byte marker) {
    }

    EmptyResponse(char marker) {
        this();
    }

    public static EmptyResponseBuilder newBuilder(EmptyResponse prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public static EmptyResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static EmptyResponseBuilder newBuilder() {
        return new EmptyResponseBuilder();
    }

    @Override
    public void a(com.google.c.g output) {
        int unused = b();
    }

    @Override
    public int b() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        this.memoizedSerializedSize = 0;
        return 0;
    }
}
