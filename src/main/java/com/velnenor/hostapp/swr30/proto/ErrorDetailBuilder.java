/*
 * Gathers code and message for an ErrorDetail and hands them over through buildPartial, which
 * copies both values along with bits 1 and 2 of bitField0. The parse loop stores message as the
 * com.google.c.d returned by input.d(), while a builder made by cloning holds it as a String.
 * Cloning builds a partial result, then copies code and message field by field into a new builder,
 * taking the text for a byte message from bytes.b().
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

public final class ErrorDetailBuilder extends com.google.c.k {
    private int bitField0;
    private int code;
    /**
     * Starts as the empty String and may later hold either a String or a com.google.c.d, depending
     * on where the value came from.
     */
    private Object message = "";

    ErrorDetailBuilder() {
    }

    private ErrorDetailBuilder mergeFrom(com.google.c.f input) throws IOException {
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
                    this.code = input.e();
                    break;
                case 18:
                    this.bitField0 |= 2;
                    this.message = input.d();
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

    private ErrorDetailBuilder cloneBuilder() {
        ErrorDetailBuilder copy = new ErrorDetailBuilder();
        ErrorDetail other = buildPartial();
        if (other != ErrorDetail.getDefaultInstance()) {
            if ((other.bitField0 & 1) == 1) {
                int value = other.code;
                copy.bitField0 |= 1;
                copy.code = value;
            }
            if ((other.bitField0 & 2) == 2) {
                Object ref = other.message;
                String value2;
                // A String message is taken as is and a byte message is turned into text first, so
                // the copy always stores a String.
                if (ref instanceof String) {
                    value2 = (String) ref;
                } else {
                    com.google.c.d bytes = (com.google.c.d) ref;
                    value2 = bytes.b();
                    // keep the decoded text only when the bytes are valid UTF-8
                    if (com.google.c.l.a(bytes)) {
                        other.message = value2;
                    }
                }
                // A null text throws NullPointerException before the copy's bit 2 is set.
                if (value2 == null) {
                    throw new NullPointerException();
                }
                copy.bitField0 |= 2;
                copy.message = value2;
            }
        }
        return copy;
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

    public ErrorDetail buildPartial() {
        ErrorDetail result = new ErrorDetail('\0');
        int from_bitField0_ = this.bitField0;
        int to_bitField0_ = 0;
        if ((from_bitField0_ & 1) == 1) {
            to_bitField0_ = 0 | 1;
        }
        result.code = this.code;
        if ((from_bitField0_ & 2) == 2) {
            to_bitField0_ |= 2;
        }
        result.message = this.message;
        result.bitField0 = to_bitField0_;
        return result;
    }
}
