/*
 * Builds a ValueMessage from one int and one boolean, with presence bits 0x1 and 0x2. Values come
 * from setValue and setActive, from mergeWith reading another ValueMessage, or from parsePartial
 * reading tags 8 and 16, which match fields 1 and 2. build() creates the message, and copy()
 * duplicates the builder through build() and mergeWith().
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

public final class ValueBuilder extends com.google.c.k {
    ValueBuilder() {}

    private int bitField;
    private int value;
    private boolean active;

    /**
     * Ends at tag 0, or when input.b(tag) returns false for an unlisted tag. A repeated tag
     * overwrites the earlier value.
     */
    private ValueBuilder parsePartial(com.google.c.f input) throws IOException {
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!input.b(tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    bitField |= 0x1;
                    value = input.e();
                    break;
                }
                case 16: {
                    bitField |= 0x2;
                    active = input.b();
                    break;
                }
            }
        }
    }

    static ValueBuilder access$500() {
        return new ValueBuilder();
    }

    private ValueBuilder copy() {
        ValueBuilder result1 = new ValueBuilder();
        ValueMessage other = build();
        result1.mergeWith(other);
        return result1;
    }

    /**
     * Both values are copied whether set or not. For example, setValue(-5) alone gives value -5
     * and bitField 0x1, with active false left unmarked.
     */
    public final ValueMessage build() {
        ValueMessage result1 = new ValueMessage('\0');
        int to_bitField = 0;
        int result_bitField = bitField;
        if ((result_bitField & 0x1) == 1) {
            to_bitField |= 0x1;
        }
        result1.value = value;
        if ((result_bitField & 0x2) == 2) {
            to_bitField |= 0x2;
        }
        result1.active = active;
        result1.bitField = to_bitField;
        return result1;
    }

    @Override
    public final Object clone() {
        return copy();
    }

    public final ValueBuilder mergeWith(ValueMessage other) {
        // Identity check: only the shared default instance is skipped. Other messages contribute
        // just their set fields, through the setters.
        if (other == ValueMessage.getDefaultInstance()) {
            return this;
        }
        if ((other.bitField & 0x1) == 1) {
            setValue(other.value);
        }
        if ((other.bitField & 0x2) == 2) {
            setActive(other.active);
        }
        return this;
    }

    /**
     * Marks the field present for any int, including 0 and negative values. Nothing limits the
     * range.
     */
    public final ValueBuilder setValue(int value) {
        bitField |= 0x1;
        this.value = value;
        return this;
    }

    public final ValueBuilder setActive(boolean value) {
        bitField |= 0x2;
        active = value;
        return this;
    }



    @Override
    public final com.google.c.b a() {
        return copy();
    }

    @Override
    public final com.google.c.b a(com.google.c.f input, com.google.c.i extRegistry) throws IOException {
        return parsePartial(input);
    }

    @Override
    public final com.google.c.k b() {
        return copy();
    }

    @Override
    public final com.google.c.p b(com.google.c.f input, com.google.c.i extRegistry) throws IOException {
        return parsePartial(input);
    }

    public final ValueBuilder mergeFrom(ValueMessage other) {
        return mergeWith(other);
    }
    public final ValueMessage buildPartial() {
        return build();
    }
}
