/*
 * Immutable message holding an int id as field 1 and a boolean enabled as field 2, each written
 * only when its presence bit is set. b() computes the encoded size once and caches it, and a(g)
 * calls b() before writing. newBuilder returns an OptionsBuilder, merged from a prototype when one
 * is given.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.g;
import com.google.c.j;
import java.io.IOException;

public final class PageFlags extends j {
    private static final PageFlags DEFAULT_INSTANCE = new PageFlags((byte) 0);
    /**
     * Bit 1 marks id present and bit 2 marks enabled present; assigning the public fields alone
     * sets neither bit, so such values are not written.
     */
    int bitField0;
    public boolean enabled;
    public int id;
    private byte memoizedIsInitialized = (byte) -1;
    /**
     * -1 means not computed yet; once b() stores a size, later calls return it without looking at
     * the fields again.
     */
    private int memoizedSize = -1;

    static {
        DEFAULT_INSTANCE.id = 0;
        DEFAULT_INSTANCE.enabled = false;
    }

    private PageFlags() {
        super((byte) 0);
    }

    // Used for the default instance.
    private PageFlags(byte marker) {
    }

    // Used by the builder.
    PageFlags(char marker) {
        this();
    }

    public static OptionsBuilder newBuilder(PageFlags prototype) {
        return new OptionsBuilder().mergeFrom(prototype);
    }

    public static PageFlags getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static OptionsBuilder newBuilder() {
        return new OptionsBuilder();
    }

    @Override
    public final void a(g output) throws IOException {
        b();
        if ((this.bitField0 & 1) == 1) {
            output.b(1, this.id);
        }
        if ((this.bitField0 & 2) == 2) {
            output.a(2, this.enabled);
        }
    }

    @Override
    public final int b() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0 & 1) == 1) {
            size = 0 + g.e(1, this.id);
        }
        if ((this.bitField0 & 2) == 2) {
            // The flag adds g.b(2) plus a fixed 1, whatever its value.
            size += g.b(2) + 1;
        }
        this.memoizedSize = size;
        return size;
    }
}
