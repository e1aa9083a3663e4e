/*
 * Carries an integer code and a byte-string message of type com.google.c.d, each marked present by
 * its own bit in bitField0, and serializes only the present ones. b() works out the encoded size
 * once and stores it, and a(output) calls b() first, then passes field 1 and field 2 to output.
 * New instances come from CallCodeBuilder.buildPartial; the shared default instance never has a
 * bit set, so it writes nothing and its size is 0.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

public final class CallCode extends com.google.c.j {
    private static final CallCode DEFAULT_INSTANCE = new CallCode((byte) 0);
    int bitField0;
    int code;
    public byte memoizedIsInitialized = -1;
    com.google.c.d message;
    private int memoizedSerializedSize = -1;

    static {
        DEFAULT_INSTANCE.code = 0;
        DEFAULT_INSTANCE.message = com.google.c.d.b;
    }

    private CallCode() {
        super((byte) 0);
    }

    private CallCode(byte marker) {
    }

    CallCode(char marker) {
        this();
    }

    public static CallCodeBuilder newBuilder(CallCode prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public static CallCode getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CallCodeBuilder newBuilder() {
        return new CallCodeBuilder();
    }

    @Override
    public void a(com.google.c.g output) throws IOException {
        int unused = b();
        if ((this.bitField0 & 1) == 1) {
            output.b(1, this.code);
        }
        if ((this.bitField0 & 2) == 2) {
            output.a(2, this.message);
        }
    }

    @Override
    public int b() {
        int size = this.memoizedSerializedSize;
        // A value of -1 means the size was never computed; after the first call the stored value
        // is returned even if fields change later.
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0 & 1) == 1) {
            size = 0 + com.google.c.g.e(1, this.code);
        }
        if ((this.bitField0 & 2) == 2) {
            size += com.google.c.g.b(2, this.message);
        }
        this.memoizedSerializedSize = size;
        return size;
    }
}
