/*
 * Holds an enabled flag and start and end ints, each with a presence bit. It computes and caches
 * its size and writes only the fields whose bits are set, as fields 1 to 3. Instances come from
 * RangeBuilder2.build(), or are the shared default instance, whose bitField is 0 so it has size 0
 * and writes nothing.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

public final class RangeMessage extends com.google.c.j {
    RangeMessage(char unused) {
        this();
    }

    int bitField;
    boolean enabled;
    int start;
    int end;
    /**
     * -1 means not computed. Once b() stores a size, later changes to the fields are not reflected
     * in it.
     */
    private int memoizedSize = -1;
    public byte initialized = -1;

    private RangeMessage() {
        super((byte)0);
    }

    // Used only to create the default instance.
    private RangeMessage(byte unused) {
    }
    private static final RangeMessage defaultInstance = new RangeMessage((byte) 0);
    static {
        defaultInstance.enabled = false;
        defaultInstance.start = 0;
        defaultInstance.end = 0;
    }

    public static RangeBuilder2 newBuilderFrom(RangeMessage from) {
        return RangeBuilder2.access$500().mergeWith(from);
    }

    public static RangeMessage getDefaultInstance() {
        return defaultInstance;
    }

    public static RangeBuilder2 newBuilder() {
        return RangeBuilder2.access$500();
    }

    @Override
    public final int b() {
        int size1 = this.memoizedSize;
        if (size1 != -1) {
            return size1;
        }

        size1 = 0;
        // Each field adds to the size only when its bit is set. The boolean uses a fixed +1, and
        // the two ints pass their value to com.google.c.g.e, so the int sizes depend on the
        // values.
        if ((bitField & 0x1) == 1) {
            size1 += com.google.c.g.b(1) + 1;
        }
        if ((bitField & 0x2) == 2) {
            size1 += com.google.c.g.e(2, start);
        }
        if ((bitField & 0x4) == 4) {
            size1 += com.google.c.g.e(3, end);
        }
        this.memoizedSize = size1;
        return size1;
    }

    @Override
    public final void a(com.google.c.g output) throws IOException {
        // Run first so that memoizedSize is cached before the fields are written in order 1, 2, 3.
        b();
        if ((bitField & 0x1) == 1) {
            output.a(1, enabled);
        }
        if ((bitField & 0x2) == 2) {
            output.b(2, start);
        }
        if ((bitField & 0x4) == 4) {
            output.b(3, end);
        }
    }
    public static RangeBuilder2 newBuilder(RangeMessage prototype) {
        return newBuilderFrom(prototype);
    }
}
