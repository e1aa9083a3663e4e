/*
 * Holds an integer code as field 1 and a text message as field 2, each with a presence bit in
 * bitField0. message may hold a String or a com.google.c.d, and getMessageBytes turns a String
 * into com.google.c.d via com.google.c.d.a and writes it back into message, so the conversion runs
 * once and later calls return the stored value. Both b() and a(output) go through getMessageBytes,
 * so the first size or write call switches message to its byte form.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

public final class ErrorDetail extends com.google.c.j {
    private static final ErrorDetail DEFAULT_INSTANCE = new ErrorDetail((byte) 0);
    int bitField0;
    int code;
    Object message;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    static {
        DEFAULT_INSTANCE.code = 0;
        DEFAULT_INSTANCE.message = "";
    }

    private ErrorDetail() {
        super((byte) 0);
    }

    private ErrorDetail(byte marker) {
    }

    ErrorDetail(char marker) {
        this();
    }

    public static ErrorDetail getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ErrorDetailBuilder newBuilder() {
        return new ErrorDetailBuilder();
    }

    @Override
    public void a(com.google.c.g output) throws IOException {
        int unused = b();
        if ((this.bitField0 & 1) == 1) {
            output.b(1, this.code);
        }
        if ((this.bitField0 & 2) == 2) {
            output.a(2, getMessageBytes());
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
            size = 0 + com.google.c.g.e(1, this.code);
        }
        if ((this.bitField0 & 2) == 2) {
            size += com.google.c.g.b(2, getMessageBytes());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    private com.google.c.d getMessageBytes() {
        Object ref = this.message;
        if (!(ref instanceof String)) {
            return (com.google.c.d) ref;
        }
        com.google.c.d b = com.google.c.d.a((String) ref);
        this.message = b;
        return b;
    }
}
