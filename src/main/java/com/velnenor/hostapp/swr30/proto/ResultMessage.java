/*
 * Message with one optional ResultCode in field 1, present when bit 1 of bits is set and written
 * as the code's value number. b() sizes that field once and caches the total in memoizedSize.
 * a(paramg) calls b() before writing. ResultMessageBuilder creates and copies instances.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

public final class ResultMessage extends com.google.c.j {
    private static final ResultMessage defaultInstance = new ResultMessage((byte) 0);
    int bits;
    private byte isInitialized = -1;
    private int memoizedSize = -1;
    ResultCode result;

    static {
        // OK is assigned without a presence bit, so the default instance only reads as OK.
        defaultInstance.result = ResultCode.OK;
    }

    private ResultMessage() {
        super((byte) 0);
    }

    private ResultMessage(byte paramByte) {
    }

    ResultMessage(char paramChar) {
        this();
    }

    public static ResultMessageBuilder toBuilder(ResultMessage paramResultMessage) {
        return new ResultMessageBuilder().mergeFromResult(paramResultMessage);
    }

    public static ResultMessage getDefaultInstance() {
        return defaultInstance;
    }

    public static ResultMessageBuilder newBuilder() {
        return new ResultMessageBuilder();
    }

    @Override
    public final void a(com.google.c.g paramg)
            throws IOException {
        b();
        if ((bits & 0x1) == 1) {
            // result must be non-null when bit 1 is set, because its value is read here and in
            // b().
            paramg.c(1, result.value);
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
            i = 0 + com.google.c.g.f(1, result.value);
        }
        this.memoizedSize = i;
        return i;
    }
    public static ResultMessageBuilder newBuilder(ResultMessage prototype) {
        return toBuilder(prototype);
    }
}
