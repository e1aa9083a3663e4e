/*
 * Holds one boolean with a presence bit, shaped field for field like FlagMessage, but its builders
 * are FlagMessageBuilder instances. newBuilder returns an empty one, and newBuilderFrom seeds one
 * from an existing message through mergeFlag. The size is computed once and cached, and writing
 * emits field 1 only when bit 0x1 is set.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

public final class LockMessage extends com.google.c.j {
    LockMessage(char c) {
        this();
    }

    private LockMessage() {
        super((byte) 0);
    }

    // Used only to create the default instance.
    private LockMessage(byte unused) {
    }

    int bitField;
    boolean enabled;
    private static final LockMessage defaultInstance = new LockMessage((byte) 0);
    /**
     * -1 marks the size as not yet computed. After b() stores it, later changes to bitField or
     * enabled are not reflected.
     */
    private int memoizedSize = -1;
    private byte initialized = -1;

    static {
        defaultInstance.enabled = false;
    }

    public static FlagMessageBuilder newBuilderFrom(LockMessage from) {
        return FlagMessageBuilder.access$500().mergeFlag(from);
    }

    public static LockMessage getDefaultInstance() {
        return defaultInstance;
    }

    public static FlagMessageBuilder newBuilder() {
        return FlagMessageBuilder.access$500();
    }

    @Override
    public final int b() {
        int size1 = this.memoizedSize;
        if (size1 != -1) {
            return size1;
        }

        size1 = 0;
        // The size stays 0 when the bit is clear, which matches a() writing nothing, so the
        // default instance encodes as empty.
        if ((bitField & 0x1) == 1) {
            size1 += com.google.c.g.b(1) + 1;
        }
        this.memoizedSize = size1;
        return size1;
    }

    @Override
    public final void a(com.google.c.g output) throws IOException {
        // Filling the size cache here means it is always populated once the message has been
        // written.
        b();
        if ((bitField & 0x1) == 1) {
            output.a(1, enabled);
        }
    }
    public static FlagMessageBuilder newBuilder(LockMessage prototype) {
        return newBuilderFrom(prototype);
    }
}
