/*
 * Carries ten player settings, each with a presence bit in bitField0, plus a shared default
 * instance holding zero, false or com.google.c.d.b for every field. PlayerConfigBuilder sets
 * fields and bits and copies them in through the char constructor. a() then writes only fields
 * whose bit is set, in field order 1 to 10, and b() computes and caches the matching size. A field
 * whose bit is clear is skipped on output even if its value is not the default.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

public final class PlayerConfig extends com.google.c.j {

    private static final PlayerConfig defaultInstance;
    public static PlayerConfig getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Bit n-1 marks field n as present: 0x1 index, 0x2 label, 0x4 enabled and so on up to 0x200
     * muted; e.g. 0x205 means index, enabled and muted are set.
     */
    int bitField0;

    int index;

    com.google.c.d label;

    boolean enabled;

    int priority;

    com.google.c.d description;

    boolean visible;

    boolean autoPlay;

    boolean repeat;

    boolean shuffle;

    boolean muted;

    /**
     * Stays -1 until PlayerConfigBuilder.build stores 1 here.
     */
    byte memoizedInitialized = -1;

    private int memoizedSize = -1;
    static {
        // The default instance gets values but no presence bits, so it writes no fields and
        // mergeFrom treats it as empty.
        defaultInstance = new PlayerConfig((byte) 0);
        defaultInstance.index = 0;
        defaultInstance.label = com.google.c.d.b;
        defaultInstance.enabled = false;
        defaultInstance.priority = 0;
        defaultInstance.description = com.google.c.d.b;
        defaultInstance.visible = false;
        defaultInstance.autoPlay = false;
        defaultInstance.repeat = false;
        defaultInstance.shuffle = false;
        defaultInstance.muted = false;
    }

    private PlayerConfig() {
        super((byte) 0);
    }

    /** Used for the default instance. */
    private PlayerConfig(byte ignored) {
    }

    /** Used by the builder. */
    PlayerConfig(char ignored) {
        this();
    }

    public static PlayerConfigBuilder toBuilder(PlayerConfig prototype) {
        return
            newBuilder().mergeFrom(prototype);
    }
    public static PlayerConfigBuilder newBuilder() {
        return PlayerConfigBuilder.create();
    }

    @Override
    public final void a(com.google.c.g output) throws IOException {
        // b() runs first so memoizedSize is filled before any field is written.
        b();
        if ((bitField0 & 0x00000001)
            == 0x00000001) {
            // The field numbers here match the tags PlayerConfigBuilder reads: field n arrives as
            // tag n times eight, plus two for label and description, e.g. field 5 as 42.
            output.b(1, index);
        }
        if ((bitField0 & 0x00000002)
            == 0x00000002) {
            output.a(2, label);
        }
        if ((bitField0 & 0x00000004)
            == 0x00000004) {
            output.a(3, enabled);
        }
        if ((bitField0 & 0x00000008)
            == 0x00000008) {
            output.a(4, priority);
        }
        if ((bitField0 & 0x00000010)
            == 0x00000010) {
            output.a(5, description);
        }
        if ((bitField0 & 0x00000020)
            == 0x00000020) {
            output.a(6, visible);
        }
        if ((bitField0 & 0x00000040)
            == 0x00000040) {
            output.a(7, autoPlay);
        }
        if ((bitField0 & 0x00000080)
            == 0x00000080) {
            output.a(8, repeat);
        }
        if ((bitField0 & 0x00000100)
            == 0x00000100) {
            output.a(9, shuffle);
        }
        if ((bitField0 & 0x00000200)
            == 0x00000200) {
            output.a(10, muted);
        }
    }

    @Override
    public final int b() {
        int size = memoizedSize;
        if (size != -1)  {
            return size;
        }

        size = 0;
        if ((bitField0 & 0x00000001)
            == 0x00000001) {
            size += com.google.c.g.e(1, index);
        }
        if ((bitField0 & 0x00000002)
            == 0x00000002) {
            size += com.google.c.g.b(2, label);
        }
        if ((bitField0 & 0x00000004)
            == 0x00000004) {
            // Each set boolean adds one to the value from com.google.c.g.b for its field number;
            // with only enabled and muted set, the total is g.b(3) + 1 + g.b(10) + 1.
            size += com.google.c.g
                            .b(3) + 1;
        }
        if ((bitField0 & 0x00000008)
            == 0x00000008) {
            size += com.google.c.g.d(4, priority);
        }
        if ((bitField0 & 0x00000010)
            == 0x00000010) {
            size += com.google.c.g.b(5, description);
        }
        if ((bitField0 & 0x00000020)
            == 0x00000020) {
            size += com.google.c.g
                            .b(6) + 1;
        }
        if ((bitField0 & 0x00000040)
            == 0x00000040) {
            size += com.google.c.g
                            .b(7) + 1;
        }
        if ((bitField0 & 0x00000080)
            == 0x00000080) {
            size += com.google.c.g
                            .b(8) + 1;
        }
        if ((bitField0 & 0x00000100)
            == 0x00000100) {
            size += com.google.c.g
                            .b(9) + 1;
        }
        if ((bitField0 & 0x00000200)
            == 0x00000200) {
            size += com.google.c.g
                            .b(10) + 1;
        }
        // Cached after the first call and never cleared, so fields should not change once b() or
        // a() has run.
        memoizedSize = size;
        return size;
    }

    
    public static PlayerConfigBuilder newBuilder(PlayerConfig prototype) {
        return toBuilder(prototype);
    }
}
