/*
 * Collects a code and a message for a CallCode, recording presence in bitField0 bit 1 for code and
 * bit 2 for message, and copies both values and bits into a new CallCode in buildPartial. Values
 * arrive through the setters, through mergeFrom(CallCode), which copies only fields whose source
 * bit is set, or through the private parse loop reading a com.google.c.f. Cloning runs
 * buildPartial and merges that result into a fresh builder, so presence carries over.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

public final class CallCodeBuilder extends com.google.c.k {
    private int bitField0;
    private int code;
    private com.google.c.d message = com.google.c.d.b;

    CallCodeBuilder() {
    }

    private CallCodeBuilder mergeFrom(com.google.c.f input) throws IOException {
        boolean done = false;
        while (!done) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    done = true;
                    break;
                // Tag 8 is field 1 with wire type 0 (1 << 3 | 0); tag 18 below is field 2 with
                // wire type 2 (2 << 3 | 2).
                case 8:
                    this.bitField0 |= 1;
                    this.code = input.e();
                    break;
                case 18:
                    this.bitField0 |= 2;
                    this.message = input.d();
                    break;
                // Any other tag is handed to input.b(tag); a false result ends the loop just as
                // tag 0 does.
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

    private CallCodeBuilder cloneBuilder() {
        return new CallCodeBuilder().mergeFrom(buildPartial());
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

    public CallCode buildPartial() {
        CallCode result = new CallCode('\0');
        int from_bitField0_ = this.bitField0;
        int to_bitField0_ = 0;
        if ((from_bitField0_ & 1) == 1) {
            to_bitField0_ = 0 | 1;
        }
        // Values are copied whether or not their bit is set; with bit 2 clear, message still holds
        // com.google.c.d.b, since every path that changes it also sets the bit.
        result.code = this.code;
        if ((from_bitField0_ & 2) == 2) {
            to_bitField0_ |= 2;
        }
        result.message = this.message;
        result.bitField0 = to_bitField0_;
        return result;
    }

    public CallCodeBuilder mergeFrom(CallCode other) {
        // The default instance never has a presence bit set, so merging it would change nothing.
        if (other == CallCode.getDefaultInstance()) {
            return this;
        }
        if ((other.bitField0 & 1) == 1) {
            setCode(other.code);
        }
        if ((other.bitField0 & 2) == 2) {
            setMessage(other.message);
        }
        return this;
    }

    public CallCodeBuilder setCode(int value) {
        this.bitField0 |= 1;
        this.code = value;
        return this;
    }

    public CallCodeBuilder setMessage(com.google.c.d value) {
        // A null message is refused before the bit or the field changes, so a failed call leaves
        // the builder as it was.
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField0 |= 2;
        this.message = value;
        return this;
    }
}
