/*
 * Holds a message with optional state, format, dpiX and dpiY, plus repeated Size pages and
 * repeated extras, built by DigitSequenceBuilder. Flags bits 1, 2, 4 and 8 mark the four optional
 * fields as set. a(g) writes each of them only under its bit, as fields 1 to 4, and then writes
 * pages as field 10 and extras as field 11 in list order. b() computes the matching encoded size
 * once and caches it, so the fields must not change after the first call.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.g;
import com.google.c.j;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class DigitSequence extends j {
    private static final DigitSequence defaultInstance;
    int dpiX;
    int dpiY;
    List<com.google.c.d> extras;
    ColorMode format;
    int flags;
    List<Size> pages;
    StateKind state;
    public byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    static {
        // The default uses the noInit constructor, empty lists and format BLACK_WHITE_1BIT_PADDED.
        // Builders skip this instance by identity when merging.
        defaultInstance = new DigitSequence((byte) 0);
        defaultInstance.state = StateKind.UNINITIALIZED_STATE;
        defaultInstance.format = ColorMode.BLACK_WHITE_1BIT_PADDED;
        defaultInstance.dpiX = 0;
        defaultInstance.dpiY = 0;
        defaultInstance.pages = Collections.emptyList();
        defaultInstance.extras = Collections.emptyList();
    }

    private DigitSequence() {
        super((byte) 0);
    }

    private DigitSequence(byte noInit) {
    }

    DigitSequence(char fromBuilder) {
        this();
    }

    public static DigitSequenceBuilder toBuilder(DigitSequence prototype) {
        return new DigitSequenceBuilder().applyFrom(prototype);
    }

    public static DigitSequence getDefaultInstance() {
        return defaultInstance;
    }

    public static DigitSequenceBuilder newBuilder() {
        return new DigitSequenceBuilder();
    }

    @Override
    public final void a(g output) throws IOException {
        b();
        if ((this.flags & 1) == 1) {
            output.c(1, this.state.number);
        }
        if ((this.flags & 2) == 2) {
            output.c(2, this.format.number);
        }
        if ((this.flags & 4) == 4) {
            output.b(3, this.dpiX);
        }
        if ((this.flags & 8) == 8) {
            output.b(4, this.dpiY);
        }
        for (int i = 0; i < this.pages.size(); i++) {
            output.a(10, this.pages.get(i));
        }
        for (int i2 = 0; i2 < this.extras.size(); i2++) {
            output.a(11, this.extras.get(i2));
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
            size = 0 + g.f(1, this.state.number);
        }
        if ((this.flags & 2) == 2) {
            size += g.f(2, this.format.number);
        }
        if ((this.flags & 4) == 4) {
            size += g.e(3, this.dpiX);
        }
        if ((this.flags & 8) == 8) {
            size += g.e(4, this.dpiY);
        }
        for (int i = 0; i < this.pages.size(); i++) {
            size += g.b(10, this.pages.get(i));
        }
        // Extras are summed apart from the other fields because their tag bytes are added below as
        // a count. For example, three extras add three bytes on top of their data sizes.
        int dataSize = 0;
        for (int i2 = 0; i2 < this.extras.size(); i2++) {
            dataSize += g.a(this.extras.get(i2));
        }
        // One tag byte per repeated extras entry.
        size = (size + dataSize) + (this.extras.size() * 1);
        this.memoizedSerializedSize = size;
        return size;
    }
    public static DigitSequenceBuilder newBuilder(DigitSequence prototype) {
        return toBuilder(prototype);
    }
}
