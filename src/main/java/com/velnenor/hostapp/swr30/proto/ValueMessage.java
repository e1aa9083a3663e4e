/*
 * Holds an int value and an active flag with presence bits. It caches its size and writes field 1
 * (value) and field 2 (active) only when their bits are set. ValueBuilder.build() creates
 * instances, and the default instance has bitField 0, so it encodes as empty.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

public final class ValueMessage extends com.google.c.j {
    ValueMessage(char unused) {
        this();
    }

    int bitField;
    public int value;
    public boolean active;
    /**
     * -1 means not computed. value and active are public, so assigning them after b() has run
     * leaves this cached size stale.
     */
    private int memoizedSize = -1;
    public byte initialized = -1;

    private ValueMessage() {
        super((byte)0);
    }

    // Used only to create the default instance.
    private ValueMessage(byte unused) {
    }
    private static final ValueMessage defaultInstance = new ValueMessage((byte) 0);
    static {
        defaultInstance.value = 0;
        defaultInstance.active = false;
    }

    public static ValueBuilder newBuilderFrom(ValueMessage from) {
        return ValueBuilder.access$500().mergeWith(from);
    }

    public static ValueMessage getDefaultInstance() {
        return defaultInstance;
    }

    public static ValueBuilder newBuilder() {
        return ValueBuilder.access$500();
    }

    @Override
    public final int b() {
        int size1 = this.memoizedSize;
        if (size1 != -1) {
            return size1;
        }

        size1 = 0;
        // The int adds a size from com.google.c.g.e that depends on its value, while the boolean
        // adds a fixed +1 on top of its prefix.
        if ((bitField & 0x1) == 1) {
            size1 += com.google.c.g.e(1, value);
        }
        if ((bitField & 0x2) == 2) {
            size1 += com.google.c.g.b(2) + 1;
        }
        this.memoizedSize = size1;
        return size1;
    }

    @Override
    public final void a(com.google.c.g output) throws IOException {
        // Run first so that memoizedSize is cached before the fields are written in order 1, 2.
        b();
        if ((bitField & 0x1) == 1) {
            output.b(1, value);
        }
        if ((bitField & 0x2) == 2) {
            output.a(2, active);
        }
    }
    public static ValueBuilder newBuilder(ValueMessage prototype) {
        return newBuilderFrom(prototype);
    }
}
