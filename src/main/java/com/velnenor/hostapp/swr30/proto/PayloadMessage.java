/*
 * Message with two optional fields: field 1 is text held in value as either a String or a
 * converted com.google.c.d, and field 2 is raw data held in bytes. Bits 1 and 2 of bits mark which
 * fields are present. b() computes and caches the serialized size, and a(paramg) calls it before
 * writing the present fields in field-number order. Builders fill the package-private fields after
 * using the char constructor.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

public final class PayloadMessage extends com.google.c.j {
    private static final PayloadMessage defaultInstance = new PayloadMessage((byte) 0);
    int bits;
    com.google.c.d bytes;
    private byte isInitialized = -1;
    /**
     * -1 means the size is not yet computed; once b() stores a size, later field changes are not
     * reflected, so all fields must be set before the first b() call.
     */
    private int memoizedSize = -1;
    // Holds either a String or its encoded byte form
    Object value;

    static {
        // These static values set no presence bits, so the default instance reads as empty text
        // and the d.b constant.
        defaultInstance.value = "";
        defaultInstance.bytes = com.google.c.d.b;
    }

    private PayloadMessage() {
        super((byte) 0);
    }

    private PayloadMessage(byte paramByte) {
    }

    PayloadMessage(char paramChar) {
        this();
    }

    public static PayloadMessageBuilder toBuilder(PayloadMessage paramPayloadMessage) {
        return new PayloadMessageBuilder().mergeFromMessage(paramPayloadMessage);
    }

    public static PayloadMessage getDefaultInstance() {
        return defaultInstance;
    }

    public static PayloadMessageBuilder newBuilder() {
        return new PayloadMessageBuilder();
    }

    // Converts a String value to bytes once and caches the result
    private com.google.c.d getValueBytes() {
        Object localObject = this.value;
        if ((localObject instanceof String)) {
            localObject = com.google.c.d.a((String) localObject);
            this.value = localObject;
            return (com.google.c.d) localObject;
        }
        return (com.google.c.d) localObject;
    }

    @Override
    public final void a(com.google.c.g paramg) throws IOException {
        // Calling b() first caches the size, and when bit 1 is set it also swaps a String value
        // for its com.google.c.d form through getValueBytes.
        b();
        if ((this.bits & 0x1) == 1) {
            paramg.a(1, getValueBytes());
        }
        if ((this.bits & 0x2) == 2) {
            paramg.a(2, this.bytes);
        }
    }

    @Override
    public final int b() {
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        i = 0;
        if ((this.bits & 0x1) == 1) {
            // Each present field adds its own term; for example, with only bit 2 set the size is
            // just g.b(2, bytes).
            i = 0 + com.google.c.g.b(1, getValueBytes());
        }
        int j = i;
        if ((this.bits & 0x2) == 2) {
            j = i + com.google.c.g.b(2, this.bytes);
        }
        this.memoizedSize = j;
        return j;
    }
    public static PayloadMessageBuilder newBuilder(PayloadMessage prototype) {
        return toBuilder(prototype);
    }
}
