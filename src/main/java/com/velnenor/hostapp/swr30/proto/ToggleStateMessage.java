/*
 * Holds three optional flags, enabled, visible and locked, written as fields 1 to 3 when their
 * presentFields bits 1, 2 and 4 are set. b() caches the size, which depends only on which bits are
 * set and not on the flag values. a(g) calls b() first and then writes each flag that is set.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.g;
import com.google.c.j;

import java.io.IOException;

public final class ToggleStateMessage extends j {
    private static final ToggleStateMessage DEFAULT_INSTANCE;
    boolean enabled;
    boolean locked;
    public byte memoizedInitialized;
    private int memoizedSerializedSize;
    // Bit set of the fields that have been assigned.
    int presentFields;
    boolean visible;

    private ToggleStateMessage() {
        super((byte) 0);
        this.memoizedInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
    }

    ToggleStateMessage(char c) {
        this();
    }

    private ToggleStateMessage(byte b) {
        this.memoizedInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
    }

    public static ToggleStateMessageBuilder newBuilder(ToggleStateMessage prototype) {
        return new ToggleStateMessageBuilder().mergeFrom(prototype);
    }

    public static ToggleStateMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ToggleStateMessageBuilder newBuilder() {
        return new ToggleStateMessageBuilder();
    }

    @Override
    public final void a(g output) throws IOException {
        // Fills the size cache; the return value is unused here.
        b();
        if ((this.presentFields & 1) == 1) {
            output.a(1, this.enabled);
        }
        if ((this.presentFields & 2) == 2) {
            output.a(2, this.visible);
        }
        if ((this.presentFields & 4) == 4) {
            output.a(3, this.locked);
        }
    }

    @Override
    public final int b() {
        int size = this.memoizedSerializedSize;
        if (size == -1) {
            size = 0;
            // A boolean field takes its tag plus one byte.
            if ((this.presentFields & 1) == 1) {
                // Example: with bits 1 and 4 set, size is g.b(1) + 1 plus g.b(3) + 1, and visible
                // adds nothing.
                size = 0 + (g.b(1) + 1);
            }
            if ((this.presentFields & 2) == 2) {
                size += g.b(2) + 1;
            }
            if ((this.presentFields & 4) == 4) {
                size += g.b(3) + 1;
            }
            this.memoizedSerializedSize = size;
        }
        return size;
    }

    static {
        // No bits are set, so the default instance writes nothing even though each flag is false.
        DEFAULT_INSTANCE = new ToggleStateMessage((byte) 0);
        DEFAULT_INSTANCE.enabled = false;
        DEFAULT_INSTANCE.visible = false;
        DEFAULT_INSTANCE.locked = false;
    }
}
