/*
 * Holds a message of two optional integers, left and top, and an optional boolean, visible, marked
 * present by flags bits 1, 2 and 4. a(g) writes each present field as fields 1 to 3. b() computes
 * the matching size once and caches it, so the fields must not change afterwards.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.g;
import com.google.c.j;
import java.io.IOException;

public final class Rect extends j {
    private static final Rect defaultInstance;
    int flags;
    int left;
    int top;
    boolean visible;
    public byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    static {
        // Defaults are set explicitly through the noInit constructor. RectBuilder.applyFrom merges
        // nothing from this instance.
        defaultInstance = new Rect((byte) 0);
        defaultInstance.left = 0;
        defaultInstance.top = 0;
        defaultInstance.visible = false;
    }

    private Rect() {
        super((byte) 0);
    }

    private Rect(byte noInit) {
    }

    Rect(char fromBuilder) {
        this();
    }

    public static RectBuilder toBuilder(Rect prototype) {
        return new RectBuilder().applyFrom(prototype);
    }

    public static Rect getDefaultInstance() {
        return defaultInstance;
    }

    public static RectBuilder newBuilder() {
        return new RectBuilder();
    }

    @Override
    public final void a(g output) throws IOException {
        b();
        if ((this.flags & 1) == 1) {
            output.b(1, this.left);
        }
        if ((this.flags & 2) == 2) {
            output.b(2, this.top);
        }
        if ((this.flags & 4) == 4) {
            output.a(3, this.visible);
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
            size = 0 + g.e(1, this.left);
        }
        if ((this.flags & 2) == 2) {
            size += g.e(2, this.top);
        }
        if ((this.flags & 4) == 4) {
            // The boolean's value takes one byte, which is added to g.b(3).
            size += g.b(3) + 1;
        }
        this.memoizedSerializedSize = size;
        return size;
    }
}
