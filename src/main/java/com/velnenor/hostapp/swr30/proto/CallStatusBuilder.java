/*
 * Collects active and payload for a CallStatus, noting presence in bitField0 bit 1 and bit 2, and
 * copies both values plus those bits into a new CallStatus in buildPartial. Input comes from
 * setActive and setPayload, from mergeFrom(CallStatus), which copies only fields whose source bit
 * is set, or from the parse loop, which stops at tag 0 or when input.b(tag) returns false. Cloning
 * goes through buildPartial and a fresh builder.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

public final class CallStatusBuilder extends com.google.c.k {
    private boolean active;
    private int bitField0;
    private com.google.c.d payload = com.google.c.d.b;

    CallStatusBuilder() {
    }

    private CallStatusBuilder mergeFrom(com.google.c.f input) throws IOException {
        boolean done = false;
        while (!done) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    done = true;
                    break;
                // Tag 8 is field 1, wire type 0 (1 << 3 | 0); tag 18 is field 2, wire type 2 (2 <<
                // 3 | 2).
                case 8:
                    this.bitField0 |= 1;
                    this.active = input.b();
                    break;
                case 18:
                    this.bitField0 |= 2;
                    this.payload = input.d();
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

    private CallStatusBuilder cloneBuilder() {
        return new CallStatusBuilder().mergeFrom(buildPartial());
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

    public CallStatus buildPartial() {
        CallStatus result = new CallStatus('\0');
        int from_bitField0_ = this.bitField0;
        int to_bitField0_ = 0;
        if ((from_bitField0_ & 1) == 1) {
            to_bitField0_ = 0 | 1;
        }
        result.active = this.active;
        if ((from_bitField0_ & 2) == 2) {
            to_bitField0_ |= 2;
        }
        // With bit 2 clear, payload still holds com.google.c.d.b, since every path that changes it
        // also sets the bit.
        result.payload = this.payload;
        result.bitField0 = to_bitField0_;
        return result;
    }

    public CallStatusBuilder mergeFrom(CallStatus other) {
        if (other == CallStatus.getDefaultInstance()) {
            return this;
        }
        if ((other.bitField0 & 1) == 1) {
            setActive(other.active);
        }
        if ((other.bitField0 & 2) == 2) {
            setPayload(other.payload);
        }
        return this;
    }

    public CallStatusBuilder setActive(boolean value) {
        this.bitField0 |= 1;
        this.active = value;
        return this;
    }

    public CallStatusBuilder setPayload(com.google.c.d value) {
        // A null payload is refused before the bit or the field changes, so a failed call leaves
        // the builder as it was.
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField0 |= 2;
        this.payload = value;
        return this;
    }
}
