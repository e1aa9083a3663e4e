/*
 * Builds a CallError holding one MakeCallError value, parsed from field 1 or copied from another
 * CallError, with presence in bit 1. The parse loop reads an int for tag 8 and keeps it only when
 * MakeCallError.forNumber knows it; buildPartial writes errorCode and the presence bit into the
 * result's error and presenceBits fields. create() and the package-private constructor both give
 * an empty builder whose errorCode is MAKE_CALL_INVALID_NUMBER with bit 1 clear.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

public final class MakeCallResponseBuilder extends com.google.c.k {
    private int bitField0;
    private MakeCallError errorCode = MakeCallError.MAKE_CALL_INVALID_NUMBER;

    MakeCallResponseBuilder() {
    }

    private MakeCallResponseBuilder mergeFrom(com.google.c.f input) throws IOException {
        boolean done = false;
        while (!done) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    done = true;
                    break;
                case 8:
                    // Tag 8 is field 1, wire type 0 (1 << 3 | 0); a read value of 5, for example,
                    // maps to null, leaving bit 1 and errorCode as they were.
                    int rawMessageType = input.e();
                    MakeCallError value = MakeCallError.forNumber(rawMessageType);
                    // unknown enum numbers are ignored
                    if (value != null) {
                        this.bitField0 |= 1;
                        this.errorCode = value;
                        break;
                    }
                    break;
                default:
                    if (input.b(tag)) {
                        break;
                    } else {
                        done = true;
                        break;
                    }
            }
        }
        return this;
    }

    @Override
    public Object clone() {
        return cloneBuilder();
    }

    private MakeCallResponseBuilder cloneBuilder() {
        return new MakeCallResponseBuilder().mergeFrom(buildPartial());
    }

    @Override
    public com.google.c.p b(com.google.c.f input, com.google.c.i extensionRegistry) throws IOException {
        return mergeFrom(input);
    }

    @Override
    public com.google.c.b a(com.google.c.f input, com.google.c.i extensionRegistry) throws IOException {
        return mergeFrom(input);
    }

    @Override
    public com.google.c.k b() {
        return cloneBuilder();
    }

    @Override
    public com.google.c.b a() {
        return cloneBuilder();
    }

    public CallError buildPartial() {
        CallError result = new CallError('\0');
        int localBitField0 = 0;
        if ((bitField0 & 1) == 1) {
            localBitField0 |= 1;
        }
        // errorCode is copied even with bit 1 clear, so an unset result still carries
        // MAKE_CALL_INVALID_NUMBER; only presenceBits shows it was not set.
        result.error = errorCode;
        result.presenceBits = localBitField0;
        return result;
    }

    public MakeCallResponseBuilder mergeFrom(CallError other) {
        if (other != CallError.getDefaultInstance() && (other.presenceBits & 1) == 1) {
            MakeCallError value = other.error;
            // A set but null error throws NullPointerException before this builder changes.
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0 |= 1;
            this.errorCode = value;
        }
        return this;
    }

    static MakeCallResponseBuilder create() {
        return new MakeCallResponseBuilder();
    }
}
