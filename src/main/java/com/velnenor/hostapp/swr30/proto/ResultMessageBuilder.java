/*
 * Holds one ResultCode with a presence flag in bit 1 of bits, filled from a stream by
 * mergeFromStream or from a message by mergeFromResult. buildPartial copies the code and the flag
 * into a new ResultMessage. copy, behind a(), b() and clone, feeds that message back through
 * mergeFromResult, so a copy keeps OK unless the flag was set.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

public final class ResultMessageBuilder extends com.google.c.k {
    private int bits;
    private ResultCode result = ResultCode.OK;

    ResultMessageBuilder() {
    }

    // Reads tagged fields until tag 0; unknown enum numbers are ignored
    private ResultMessageBuilder mergeFromStream(com.google.c.f paramf)
            throws IOException {
        while (true) {
            int i = paramf.a();
            ResultCode localResultCode;
            switch (i) {
                // Tag 8 is field 1 as a varint; numbers outside 1 to 5 give null from valueOf and
                // are dropped without touching result or bit 1.
                case 8:
                    localResultCode = ResultCode.valueOf(paramf.e());
                    if (localResultCode != null) {
                        this.bits |= 1;
                        this.result = localResultCode;
                    }
                    continue;
                case 0:
                    break;
                default:
                    // Other tags go to paramf.b(i), whose false result ends parsing.
                    if (!paramf.b(i)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }

    private ResultMessageBuilder copy() {
        return new ResultMessageBuilder().mergeFromResult(buildPartial());
    }

    @Override
    public final com.google.c.b a() {
        return copy();
    }

    @Override
    public final com.google.c.b a(com.google.c.f paramf, com.google.c.i parami)
            throws IOException {
        return mergeFromStream(paramf);
    }

    @Override
    public final com.google.c.k b() {
        return copy();
    }

    @Override
    public final com.google.c.p b(com.google.c.f paramf, com.google.c.i parami)
            throws IOException {
        return mergeFromStream(paramf);
    }

    public final ResultMessage buildPartial() {
        ResultMessage localResultMessage = new ResultMessage('\0');
        // Only bit 1 is carried over; any other bits set in the builder are not passed on.
        int i = bits;
        int j = 0;
        if ((i & 0x1) == 1) {
            j = 1;
        }
        localResultMessage.result = this.result;
        localResultMessage.bits = j;
        return localResultMessage;
    }

    public final ResultMessageBuilder mergeFromResult(ResultMessage paramResultMessage) {
        // Merging needs both a different object from the default instance and bit 1 set; otherwise
        // the builder is unchanged.
        if ((paramResultMessage != ResultMessage.getDefaultInstance()) && ((paramResultMessage.bits & 0x1) == 1)) {
            ResultCode localResultCode = paramResultMessage.result;
            // A null code with its bit set throws before the builder's flag or value change.
            if (localResultCode == null) {
                throw new NullPointerException();
            }
            this.bits |= 1;
            this.result = localResultCode;
        }
        return this;
    }

    @Override
    public final Object clone() {
        return copy();
    }
    public final ResultMessageBuilder mergeFrom(ResultMessage other) {
        return mergeFromResult(other);
    }
}
