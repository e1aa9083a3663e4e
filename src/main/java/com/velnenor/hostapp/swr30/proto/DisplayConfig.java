/*
 * Holds a payload of type d (field 1, flag bit 1) and an Orientation2 (field 2, flag bit 2).
 * Instances are built by DisplayConfigBuilder, or are the shared default whose payload is d.b and
 * orientation PORTRAIT. a() calls b() to compute and cache the size, then writes the set fields,
 * with the orientation written as its number, 1 or 2.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.d;
import com.google.c.g;
import com.google.c.j;

import java.io.IOException;

public final class DisplayConfig extends j {

    d payload;

    Orientation2 orientation;

    /**
     * Presence bits: 1 payload, 2 orientation.
     */
    int flags;
    private static final DisplayConfig defaultInstance;

    private DisplayConfig() {
        super((byte) 0);
    }

    // Only used for the default instance; its fields are set in the static initializer.
    private DisplayConfig(byte noInit) {
    }

    static {
        defaultInstance = new DisplayConfig((byte) 0);
        defaultInstance.payload = d.b;
        defaultInstance.orientation = Orientation2.PORTRAIT;
    }

    public static DisplayConfig getDefaultInstance() {
        return defaultInstance;
    }

    public static DisplayConfigBuilder newBuilder() {
        return DisplayConfigBuilder.access$500();
    }

    public static DisplayConfigBuilder toBuilder(DisplayConfig displayConfig) {
        return DisplayConfigBuilder.access$500().mergeFrom(displayConfig);
    }

    /**
     * DisplayConfigBuilder.buildPartial calls this; the char argument only selects this overload.
     */
    DisplayConfig(char c) {
        this();
    }

    private byte memoizedIsInitialized = -1;
    private int serializedSize = -1;

    @Override
    public final void a(g output) throws IOException {
        b();
        if ((this.flags & 1) == 1) output.a(1, this.payload);
        // Writes orientation.value, not the ordinal; for example LANDSCAPE is written as 2.
        if ((this.flags & 2) == 2) output.c(2, this.orientation.value);
    }

    @Override
    public final int b() {
        // Computed once; later calls return the cached size.
        int size = serializedSize;
        if (size != -1) return size;

        size = 0;
        if ((flags & 1) == 1) {
            size += g.b(1, this.payload);
        }
        if ((flags & 2) == 2) {
            size += g.f(2, this.orientation.value);
        }
        serializedSize = size;
        return size;
    }
    public static DisplayConfigBuilder newBuilder(DisplayConfig prototype) {
        return toBuilder(prototype);
    }
}
