/*
 * Message with one optional StaminaMode in field 1, marked by bit 1 of bits and written as the
 * mode's value number. b() computes the size once and keeps it in memoizedSize. a(paramg) calls
 * b() before writing. StaminaMessageBuilder produces and copies instances.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

public final class StaminaMessage extends com.google.c.j {
    private static final StaminaMessage defaultInstance = new StaminaMessage((byte) 0);
    int bits;
    public byte isInitialized = -1;
    StaminaMode mode;
    private int memoizedSize = -1;

    static {
        // STAMINA_MODE_OFF is set with no presence bit, matching value 0.
        defaultInstance.mode = StaminaMode.STAMINA_MODE_OFF;
    }

    private StaminaMessage() {
        super((byte) 0);
    }

    private StaminaMessage(byte paramByte) {
    }

    StaminaMessage(char paramChar) {
        this();
    }

    public static StaminaMessageBuilder toBuilder(StaminaMessage paramStaminaMessage) {
        return new StaminaMessageBuilder().mergeFromMessage(paramStaminaMessage);
    }

    public static StaminaMessage getDefaultInstance() {
        return defaultInstance;
    }

    public static StaminaMessageBuilder newBuilder() {
        return new StaminaMessageBuilder();
    }

    @Override
    public final void a(com.google.c.g paramg)
            throws IOException {
        b();
        if ((bits & 0x1) == 1) {
            // mode must be non-null when bit 1 is set, because its value is read here and in b().
            paramg.c(1, mode.value);
        }
    }

    @Override
    public final int b() {
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        i = 0;
        if ((bits & 0x1) == 1) {
            i = 0 + com.google.c.g.f(1, mode.value);
        }
        this.memoizedSize = i;
        return i;
    }
    public static StaminaMessageBuilder newBuilder(StaminaMessage prototype) {
        return toBuilder(prototype);
    }
}
