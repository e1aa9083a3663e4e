/*
 * Holds an int and its presence bit, filled by parseFields from tagged input or by mergeFrom from
 * a Progress, and turned into a Progress by buildPartial. Copies made by clone, a() and b() go
 * through buildPartial and then mergeFrom, so a value whose bit is not set is not carried over.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.b;
import com.google.c.f;
import com.google.c.i;
import com.google.c.k;
import com.google.c.p;

import java.io.IOException;

public final class ProgressBuilder extends k {

    private int value;
    private int flags;

    ProgressBuilder() {
    }

    static ProgressBuilder access$500() {
        return new ProgressBuilder();
    }

    private ProgressBuilder copyBuilder() {
        return new ProgressBuilder().mergeFrom(buildPartial());
    }

    @Override
    public final Object clone() {
        return copyBuilder();
    }

    public final Progress buildPartial() {
        Progress result = new Progress((char) 0);
        // The value is copied even when bit 1 is clear; the bit alone decides whether it is
        // written.
        int from_bitField0_ = this.flags;
        int to_bitField0_ = 0;
        if ((from_bitField0_ & 1) == 1) {
            to_bitField0_ |= 1;
        }
        result.value = this.value;
        result.flags = to_bitField0_;
        return result;
    }

    // Reads fields until the end of input or a tag that cannot be skipped.
    private ProgressBuilder parseFields(f input) throws IOException {
        int tag;
        while ((tag = input.a()) != 0) {
            switch (tag) {
                // Tag 8 is field 1 with type code 0. When the field repeats, the last value wins;
                // for example, 30 followed by 45 leaves 45.
                case 8: {
                    this.flags |= 1;
                    this.value = input.e();
                    continue;
                }
                // A false from input.b(tag) reaches the break and stops parsing, keeping the
                // fields read so far.
                default: {
                    if (input.b(tag)) {
                        continue;
                    }
                }
            }
            break;
        }
        return this;
    }

    public final ProgressBuilder mergeFrom(Progress other) {
        // The default instance is skipped by identity; its bit is clear, so merging it would give
        // the same result.
        if (other == Progress.getDefaultInstance()) return this;
        if ((other.flags & 1) == 1) {
            int otherValue = other.value;
            this.flags |= 1;
            this.value = otherValue;
        }
        return this;
    }

    @Override
    public final b a() {
        return copyBuilder();
    }

    /**
     * The registry argument is not used.
     */
    @Override
    public final b a(f input, i extensionRegistry) throws IOException {
        return parseFields(input);
    }

    @Override
    public final k b() {
        return copyBuilder();
    }

    @Override
    public final p b(f input, i extensionRegistry) throws IOException {
        return parseFields(input);
    }
}
