/*
 * Message with an optional PressType in field 1 and an optional int count in field 2, present when
 * bits has 1 and 2 respectively. b() adds one term per present field and caches the sum in
 * memoizedSize. a(paramg) calls b() first, then writes type by its value number, then count.
 * hasCount lets PressMessageBuilder test field 2.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

public final class PressMessage extends com.google.c.j {
    private static final PressMessage defaultInstance = new PressMessage((byte) 0);
    int bits;
    public int count;
    public PressType type;
    private byte isInitialized = -1;
    /**
     * A value of -1 means the size is not yet computed; fields must not change after the first b()
     * call.
     */
    private int memoizedSize = -1;

    static {
        // These values are set without presence bits, so the default instance reads as SINGLE and
        // 0.
        defaultInstance.type = PressType.SINGLE;
        defaultInstance.count = 0;
    }

    private PressMessage() {
        super((byte) 0);
    }

    private PressMessage(byte paramByte) {
    }

    PressMessage(char paramChar) {
        this();
    }

    public static PressMessageBuilder toBuilder(PressMessage paramPressMessage) {
        return new PressMessageBuilder().mergeFromMessage(paramPressMessage);
    }

    public static PressMessage getDefaultInstance() {
        return defaultInstance;
    }

    public static PressMessageBuilder newBuilder() {
        return new PressMessageBuilder();
    }

    @Override
    public final void a(com.google.c.g paramg)
            throws IOException {
        b();
        if ((this.bits & 0x1) == 1) {
            // type must be non-null whenever bit 1 is set, because its value number is read here.
            paramg.c(1, this.type.value);
        }
        if ((this.bits & 0x2) == 2) {
            paramg.b(2, this.count);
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
            i = 0 + com.google.c.g.f(1, this.type.value);
        }
        int j = i;
        if ((this.bits & 0x2) == 2) {
            j = i + com.google.c.g.e(2, this.count);
        }
        this.memoizedSize = j;
        return j;
    }

    public final boolean hasCount() {
        return (this.bits & 0x2) == 2;
    }
    public static PressMessageBuilder newBuilder(PressMessage prototype) {
        return toBuilder(prototype);
    }
}
