/*
 * Builds a ToggleMessage holding one boolean, with bit 0x1 marking it as set. This builder has no
 * setter, so the value comes only from parsePartial (tag 8) or from mergeRecord copying another
 * ToggleMessage. build() creates the message, and copy() duplicates the builder by building and
 * merging the result into a fresh one.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

public final class ToggleBuilder extends com.google.c.k {

    ToggleBuilder() {
    }

    private int bitField;
    private boolean enabled;

    /**
     * Returns at tag 0, or when input.b(tag) returns false for an unlisted tag. When tag 8
     * repeats, the last value read is kept.
     */
    private ToggleBuilder parsePartial(com.google.c.f input) throws IOException {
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
            }
        }
    }

    static ToggleBuilder access$500() {
        return new ToggleBuilder();
    }

    /**
     * The shared default instance is skipped by identity. Otherwise enabled is copied, and its bit
     * set, only when the other message's bit 0x1 is set.
     */
    public final ToggleBuilder mergeRecord(ToggleMessage other) {
        if (other == ToggleMessage.getDefaultInstance()) {
            return this;
        }
        if ((other.bitField & 0x1) == 1) {
            boolean value = other.enabled;
            bitField |= 0x1;
            enabled = value;
        }
        return this;
    }

    private ToggleBuilder copy() {
        ToggleBuilder result1 = new ToggleBuilder();
        ToggleMessage other = build();
        result1.mergeRecord(other);
        return result1;
    }

    /**
     * enabled is copied even when unset, so an empty builder yields enabled false with bitField 0,
     * which encodes as nothing.
     */
    public final ToggleMessage build() {
        ToggleMessage result1 = new ToggleMessage('\0');
        int to_bitField = 0;
        int result_bitField = bitField;
        if ((result_bitField & 0x1) == 1) {
            to_bitField |= 0x1;
        }
        result1.enabled = enabled;
        result1.bitField = to_bitField;
        return result1;
    }

    @Override
    public final Object clone() {
        return copy();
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

    public final ToggleBuilder mergeFrom(ToggleMessage other) {
        return mergeRecord(other);
    }
    public final ToggleMessage buildPartial() {
        return build();
    }
}
