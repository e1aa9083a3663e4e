/*
 * Gathers a duration and its presence bit from setDuration, from another CallDuration through
 * mergeFrom, or from the parse loop, and produces a CallDuration through buildPartial or build.
 * build() goes through buildPartial and then checks memoizedIsInitialized on the new result before
 * returning it.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

public final class CallDurationBuilder extends com.google.c.k {
    private int bitField0;
    private long duration;

    CallDurationBuilder() {
    }

    private CallDurationBuilder mergeFrom(com.google.c.f input) throws IOException {
        boolean done = false;
        while (!done) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    done = true;
                    break;
                // Tag 24 is field 3 with wire type 0 (3 << 3 | 0), the field number CallDuration
                // writes.
                case 24:
                    this.bitField0 |= 1;
                    this.duration = input.f();
                    break;
                default:
                    // Other tags go to input.b(tag); a false result stops parsing.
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

    private CallDurationBuilder cloneBuilder() {
        // A set duration keeps its bit in the clone, while an unset one stays at the fresh
        // builder's 0 with the bit clear.
        return new CallDurationBuilder().mergeFrom(buildPartial());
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

    public CallDuration build() {
        boolean isInitialized = true;
        CallDuration result = buildPartial();
        // A result fresh from buildPartial still holds -1, so this path sets the flag to 1 and
        // returns the result.
        byte b = result.memoizedIsInitialized;
        if (b != -1) {
            if (b != 1) {
                isInitialized = false;
            }
        } else {
            result.memoizedIsInitialized = 1;
        }
        if (isInitialized) {
            return result;
        }
        throw new com.google.c.q();
    }

    public CallDuration buildPartial() {
        int to_bitField0_ = 0;
        CallDuration result = new CallDuration('\0');
        if ((this.bitField0 & 1) == 1) {
            to_bitField0_ = 0 | 1;
        }
        // Copied even without bit 1; a reader learns whether duration was set from bitField0, not
        // from the value.
        result.duration = this.duration;
        result.bitField0 = to_bitField0_;
        return result;
    }

    public CallDurationBuilder mergeFrom(CallDuration other) {
        if (other == CallDuration.getDefaultInstance()) {
            return this;
        }
        if ((other.bitField0 & 1) == 1) {
            setDuration(other.duration);
        }
        return this;
    }

    public CallDurationBuilder setDuration(long value) {
        this.bitField0 |= 1;
        this.duration = value;
        return this;
    }
}
