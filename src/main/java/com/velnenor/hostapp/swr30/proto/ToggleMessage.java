/*
 * Holds one boolean and its presence bit. Like FlagMessage, it caches its size and writes field 1
 * only when that bit is set. ToggleBuilder creates instances through the char constructor, and the
 * default instance has bitField 0, so it encodes as empty.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

public final class ToggleMessage extends com.google.c.j {

    ToggleMessage(char c) {
        this();
    }

    private ToggleMessage() {
        super((byte) 0);
    }

    // Used only to create the default instance.
    private ToggleMessage(byte unused) {
    }
    
    int bitField;
    boolean enabled;
    private static final ToggleMessage defaultInstance = new ToggleMessage((byte) 0);
    /**
     * -1 means not computed. b() stores the size once, so later field changes are not reflected.
     */
    private int memoizedSize = -1;
    private byte initialized = -1;

    static {
        defaultInstance.enabled = false;
    }

    public static ToggleBuilder newBuilderFrom(ToggleMessage from) {
        return ToggleBuilder.access$500().mergeRecord(from);
    }

    public static ToggleMessage getDefaultInstance() {
        return defaultInstance;
    }

    public static ToggleBuilder newBuilder() {
        return ToggleBuilder.access$500();
    }

    @Override
    public final int b() {
        int size1 = this.memoizedSize;
        if (size1 != -1) {
            return size1;
        }

        size1 = 0;
        // Size is 0 when the bit is clear, which matches a() writing nothing.
        if ((bitField & 0x1) == 1) {
            size1 += com.google.c.g.b(1) + 1;
        }
        this.memoizedSize = size1;
        return size1;
    }

    @Override
    public final void a(com.google.c.g output) throws IOException {
        // Filling the size cache before writing means it is always set after a write.
        b();
        if ((bitField & 0x1) == 1) {
            output.a(1, enabled);
        }
    }
    public static ToggleBuilder newBuilder(ToggleMessage prototype) {
        return newBuilderFrom(prototype);
    }
}
