/*
 * Message with one optional Command in field 1, marked by bit 1 of bits and written as the
 * command's value number. b() computes and caches the size of that one field, and a(paramg) calls
 * it before writing. Building and merging go through CommandRequestBuilder via toBuilder and
 * newBuilder.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

public final class ResetMessage extends com.google.c.j {
    private static final ResetMessage defaultInstance = new ResetMessage((byte) 0);
    Command action;
    int bits;
    byte isInitialized = -1;
    private int memoizedSize = -1;

    static {
        // RESET is set here without a presence bit.
        defaultInstance.action = Command.RESET;
    }

    private ResetMessage() {
        super((byte) 0);
    }

    private ResetMessage(byte paramByte) {
    }

    ResetMessage(char paramChar) {
        this();
    }

    public static CommandRequestBuilder toBuilder(ResetMessage paramResetMessage) {
        return new CommandRequestBuilder().mergeRequest(paramResetMessage);
    }

    public static ResetMessage getDefaultInstance() {
        return defaultInstance;
    }

    public static CommandRequestBuilder newBuilder() {
        return new CommandRequestBuilder();
    }

    @Override
    public final void a(com.google.c.g paramg)
            throws IOException {
        b();
        if ((bits & 0x1) == 1) {
            // action must be non-null whenever bit 1 is set, because its value is read here and in
            // b().
            paramg.c(1, action.value);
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
            i = 0 + com.google.c.g.f(1, action.value);
        }
        this.memoizedSize = i;
        return i;
    }
    public static CommandRequestBuilder newBuilder(ResetMessage prototype) {
        return toBuilder(prototype);
    }
}
