/*
 * Holds the three do-not-disturb values, each with its own presence bit in bitField0. b() adds up
 * the size of the present fields and caches it. a() writes only the present fields, in field order
 * 1, 2, 3.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

/**
 * Do-not-disturb window (Config field 27): enabled (field 1, bit 0x1), startMinutes (field 2, bit
 * 0x2) and endMinutes (field 3, bit 0x4), minutes after midnight.
 */
public final class DndMessage extends com.google.c.j {
    private static final DndMessage defaultInstance = new DndMessage((byte) 0);

    int bitField0;
    boolean enabled;
    int startMinutes;
    int endMinutes;
    /**
     * -1 marks the size as not yet computed. After the first b() call, the cached sum is returned
     * even if a field changes later.
     */
    private int memoizedSize = -1;

    private DndMessage() {
        super((byte) 0);
    }

    // Used only to create the default instance.
    private DndMessage(byte unused) {
    }

    /**
     * The builder's buildPartial calls this constructor; the char parameter only tells it apart
     * from the private byte one.
     */
    DndMessage(char unused) {
        this();
    }

    public static DndMessage getDefaultInstance() {
        return defaultInstance;
    }

    public static DndMessageBuilder newBuilder() {
        return new DndMessageBuilder();
    }

    public static DndMessageBuilder newBuilder(DndMessage prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public final int b() {
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // Each block adds to the size only when its bit is set, so a message with no fields set
        // has size 0.
        if ((bitField0 & 0x1) == 0x1) {
            size += com.google.c.g.b(1) + 1;
        }
        if ((bitField0 & 0x2) == 0x2) {
            size += com.google.c.g.e(2, startMinutes);
        }
        if ((bitField0 & 0x4) == 0x4) {
            size += com.google.c.g.e(3, endMinutes);
        }
        memoizedSize = size;
        return size;
    }

    @Override
    public final void a(com.google.c.g output) throws IOException {
        // b() runs first, so the cached size is filled before any field is written.
        b();
        if ((bitField0 & 0x1) == 0x1) {
            output.a(1, enabled);
        }
        if ((bitField0 & 0x2) == 0x2) {
            output.b(2, startMinutes);
        }
        if ((bitField0 & 0x4) == 0x4) {
            output.b(3, endMinutes);
        }
    }
}
