/*
 * Builds a FlagMessage holding one boolean, with bit 0x1 of bitField recording whether it has been
 * set. The value arrives through setEnabled, through mergeFlag from another FlagMessage, or
 * through parsePartial reading tag 8. build() returns a new FlagMessage, and copy() duplicates the
 * builder by building and merging the result back into a fresh one.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

public final class FlagBuilder2 extends com.google.c.k {
    FlagBuilder2() {}

    private int bitField;
    private boolean enabled;

    /**
     * Stops at tag 0, or when input.b(tag) returns false for an unlisted tag. If tag 8 appears
     * more than once, the last value read is kept.
     */
    private FlagBuilder2 parsePartial(com.google.c.f input) throws IOException {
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

    static FlagBuilder2 access$500() {
        return new FlagBuilder2();
    }

    private FlagBuilder2 copy() {
        FlagBuilder2 result1 = new FlagBuilder2();
        FlagMessage other = build();
        result1.mergeFlag(other);
        return result1;
    }

    /**
     * enabled is copied even when unset, so a fresh builder yields enabled false with bitField 0,
     * which FlagMessage then writes as nothing.
     */
    public final FlagMessage build() {
        FlagMessage result1 = new FlagMessage('\0');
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

    public final FlagBuilder2 mergeFlag(FlagMessage other) {
        // Only the shared default instance is skipped by identity. Any other message contributes
        // enabled only if its bit 0x1 is set.
        if (other == FlagMessage.getDefaultInstance()) {
            return this;
        }
        if ((other.bitField & 0x1) == 1) {
            setEnabled(other.enabled);
        }
        return this;
    }

    /**
     * Setting false still marks the field present, so FlagMessage.a() writes it as field 1 instead
     * of leaving it out.
     */
    public final FlagBuilder2 setEnabled(boolean value) {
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

    public final FlagBuilder2 mergeFrom(FlagMessage other) {
        return mergeFlag(other);
    }
    public final FlagMessage buildPartial() {
        return build();
    }
}
