/*
 * Holds a message of five optional integers (left, top, right, bottom and gutter), built by
 * MarginsBuilder, with presence bits 1, 2, 4, 8 and 16 in flags. a(g) writes each present value as
 * fields 1 to 5 in that order. b() sums the same fields' sizes once and caches the total, so the
 * values must not change after the first call.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.g;
import com.google.c.j;
import java.io.IOException;

public final class SampleMessageBuilder extends j {
    private static final SampleMessageBuilder defaultInstance;
    int bottom;
    int flags;
    int gutter;
    int left;
    public byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    int right;
    int top;

    static {
        // All defaults are zero with no bits set, and MarginsBuilder.applyFrom skips this instance
        // by identity.
        defaultInstance = new SampleMessageBuilder((byte) 0);
        defaultInstance.left = 0;
        defaultInstance.top = 0;
        defaultInstance.right = 0;
        defaultInstance.bottom = 0;
        defaultInstance.gutter = 0;
    }

    private SampleMessageBuilder() {
        super((byte) 0);
    }

    private SampleMessageBuilder(byte noInit) {
    }

    SampleMessageBuilder(char fromBuilder) {
        this();
    }

    public static MarginsBuilder toBuilder(SampleMessageBuilder prototype) {
        return new MarginsBuilder().applyFrom(prototype);
    }

    public static SampleMessageBuilder getDefaultInstance() {
        return defaultInstance;
    }

    public static MarginsBuilder newBuilder() {
        return new MarginsBuilder();
    }

    @Override
    public final void a(g output) throws IOException {
        // Fills the size cache before writing; the returned value is discarded.
        b();
        if ((this.flags & 1) == 1) {
            output.b(1, this.left);
        }
        if ((this.flags & 2) == 2) {
            output.b(2, this.top);
        }
        if ((this.flags & 4) == 4) {
            output.b(3, this.right);
        }
        if ((this.flags & 8) == 8) {
            output.b(4, this.bottom);
        }
        if ((this.flags & 16) == 16) {
            output.b(5, this.gutter);
        }
    }

    @Override
    public final int b() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.flags & 1) == 1) {
            // A field whose bit is clear adds nothing, so a message with no bits set has size 0.
            size = 0 + g.e(1, this.left);
        }
        if ((this.flags & 2) == 2) {
            size += g.e(2, this.top);
        }
        if ((this.flags & 4) == 4) {
            size += g.e(3, this.right);
        }
        if ((this.flags & 8) == 8) {
            size += g.e(4, this.bottom);
        }
        if ((this.flags & 16) == 16) {
            size += g.e(5, this.gutter);
        }
        this.memoizedSerializedSize = size;
        return size;
    }
    public static MarginsBuilder newBuilder(SampleMessageBuilder prototype) {
        return toBuilder(prototype);
    }
}
