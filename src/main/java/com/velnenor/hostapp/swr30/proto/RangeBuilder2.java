/*
 * Builds a RangeMessage made of an enabled flag and start and end ints, with presence bits 0x1,
 * 0x2 and 0x4. Values come from the setters, from mergeWith reading another RangeMessage, or from
 * parsePartial reading tags 8, 16 and 24. These match fields 1, 2 and 3 that RangeMessage.a()
 * writes. build() creates the message, and copy() duplicates the builder through build() and
 * mergeWith().
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

public final class RangeBuilder2 extends com.google.c.k {
    RangeBuilder2() {}

    private int bitField;
    private boolean enabled;
    private int start;
    private int end;

    /**
     * Ends at tag 0, or when input.b(tag) returns false for an unlisted tag. A repeated tag
     * overwrites the earlier value.
     */
    private RangeBuilder2 parsePartial(com.google.c.f input) throws IOException {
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
                    enabled = input.b();
                    break;
                }
                case 16: {
                    bitField |= 0x2;
                    start = input.e();
                    break;
                }
                case 24: {
                    bitField |= 0x4;
                    end = input.e();
                    break;
                }
            }
        }
    }

    static RangeBuilder2 access$500() {
        return new RangeBuilder2();
    }

    private RangeBuilder2 copy() {
        RangeBuilder2 result1 = new RangeBuilder2();
        RangeMessage other = build();
        result1.mergeWith(other);
        return result1;
    }

    /**
     * Values are copied whether or not they are set. For example, setStart(480) and setEnd(600)
     * alone give bitField 0x6 with enabled false, so RangeMessage writes only fields 2 and 3.
     */
    public final RangeMessage build() {
        RangeMessage result1 = new RangeMessage('\0');
        int to_bitField = 0;
        int result_bitField = bitField;
        if ((result_bitField & 0x1) == 1) {
            to_bitField |= 0x1;
        }
        result1.enabled = enabled;
        if ((result_bitField & 0x2) == 2) {
            to_bitField |= 0x2;
        }
        result1.start = start;
        if ((result_bitField & 0x4) == 4) {
            to_bitField |= 0x4;
        }
        result1.end = end;
        result1.bitField = to_bitField;
        return result1;
    }

    @Override
    public final Object clone() {
        return copy();
    }

    public final RangeBuilder2 mergeWith(RangeMessage other) {
        // Identity comparison: only the shared default instance is skipped. Any other message
        // copies just the fields whose bits are set, through the setters below.
        if (other == RangeMessage.getDefaultInstance()) {
            return this;
        }
        if ((other.bitField & 0x1) == 1) {
            setEnabled(other.enabled);
        }
        if ((other.bitField & 0x2) == 2) {
            setStart(other.start);
        }
        if ((other.bitField & 0x4) == 4) {
            setEnd(other.end);
        }
        return this;
    }

    /**
     * Nothing relates start to end, so a start after the end, or negative values, are stored as
     * given.
     */
    public final RangeBuilder2 setStart(int value) {
        bitField |= 0x2;
        start = value;
        return this;
    }

    public final RangeBuilder2 setEnd(int value) {
        bitField |= 0x4;
        end = value;
        return this;
    }

    public final RangeBuilder2 setEnabled(boolean value) {
        bitField |= 0x1;
        enabled = value;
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

    public final RangeBuilder2 mergeFrom(RangeMessage other) {
        return mergeWith(other);
    }
    public final RangeMessage buildPartial() {
        return build();
    }

    /**
     * Forwards to setStart with the value unchanged; no unit conversion happens here.
     */
    public final RangeBuilder2 setStartMinutes(int value) {
        return setStart(value);
    }

    /**
     * Forwards to setEnd with the value unchanged.
     */
    public final RangeBuilder2 setEndMinutes(int value) {
        return setEnd(value);
    }
}
