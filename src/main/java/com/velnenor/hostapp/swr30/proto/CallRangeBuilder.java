/*
 * Builds CallRange values from setStart and setEnd, from another CallRange via mergeFrom, or by
 * parsing wire tags from a com.google.c.f, recording presence in bitField0 bit 1 for start and bit
 * 2 for end. build() is the same as buildPartial, so an empty builder yields a CallRange with no
 * bits set and both values 0. Cloning runs buildPartial and merges the result into a new builder,
 * so presence carries over.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

public final class CallRangeBuilder extends com.google.c.k {
    private int bitField0;
    private int end;
    private int start;

    CallRangeBuilder() {
    }

    private CallRangeBuilder mergeFrom(com.google.c.f input) throws IOException {
        boolean done = false;
        while (!done) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    done = true;
                    break;
                // Tag 8 is field 1 and tag 16 is field 2, both wire type 0 (1 << 3 and 2 << 3).
                case 8:
                    this.bitField0 |= 1;
                    this.start = input.e();
                    break;
                case 16:
                    this.bitField0 |= 2;
                    this.end = input.e();
                    break;
                default:
                    // Any other tag goes to input.b(tag); a false result ends the loop.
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

    private CallRangeBuilder cloneBuilder() {
        return new CallRangeBuilder().mergeFrom(buildPartial());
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

    public CallRange buildPartial() {
        CallRange result = new CallRange('\0');
        int from_bitField0_ = this.bitField0;
        int to_bitField0_ = 0;
        if ((from_bitField0_ & 1) == 1) {
            to_bitField0_ = 0 | 1;
        }
        // start is copied whether or not bit 1 is set; presence lives only in the copied bits.
        result.start = this.start;
        if ((from_bitField0_ & 2) == 2) {
            to_bitField0_ |= 2;
        }
        result.end = this.end;
        result.bitField0 = to_bitField0_;
        return result;
    }

    public CallRangeBuilder mergeFrom(CallRange other) {
        // The default instance has both presence bits clear, so there is nothing to merge from it.
        if (other == CallRange.getDefaultInstance()) {
            return this;
        }
        if ((other.bitField0 & 1) == 1) {
            setStart(other.start);
        }
        if ((other.bitField0 & 2) == 2) {
            setEnd(other.end);
        }
        return this;
    }

    public CallRangeBuilder setStart(int value) {
        this.bitField0 |= 1;
        this.start = value;
        return this;
    }

    public CallRangeBuilder setEnd(int value) {
        this.bitField0 |= 2;
        this.end = value;
        return this;
    }

    public CallRange build() {
        return buildPartial();
    }
}
