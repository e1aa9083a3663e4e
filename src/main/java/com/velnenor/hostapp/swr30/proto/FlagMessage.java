/*
 * Holds one boolean and its presence bit. It computes its size and writes field 1 only when that
 * bit is set. Instances come from FlagBuilder2.build() through the char constructor, or are the
 * shared default instance, whose bit is clear so it has size 0 and writes nothing.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

public final class FlagMessage extends com.google.c.j {
    FlagMessage(char unused) {
        this();
    }

    int bitField;
    boolean enabled;
    /**
     * -1 means not yet computed. b() fills it on the first call and returns it unchanged
     * afterwards, so changing bitField or enabled after that leaves the cached size stale.
     */
    private int memoizedSize = -1;
    public byte initialized = -1;

    private FlagMessage() {
        super((byte)0);
    }

    // Used only to create the default instance.
    private FlagMessage(byte unused) {
    }
    private static final FlagMessage defaultInstance = new FlagMessage((byte) 0);
    static {
        defaultInstance.enabled = false;
    }

    public static FlagBuilder2 newBuilderFrom(FlagMessage from) {
        return FlagBuilder2.access$500().mergeFlag(from);
    }

    public static FlagMessage getDefaultInstance() {
        return defaultInstance;
    }

    public static FlagBuilder2 newBuilder() {
        return FlagBuilder2.access$500();
    }

    @Override
    public final int b() {
        int size1 = this.memoizedSize;
        if (size1 != -1) {
            return size1;
        }

        size1 = 0;
        // With the bit clear the size stays 0, which matches a() writing nothing.
        if ((bitField & 0x1) == 1) {
            size1 += com.google.c.g.b(1) + 1;
        }
        this.memoizedSize = size1;
        return size1;
    }

    @Override
    public final void a(com.google.c.g output) throws IOException {
        // Called first so that memoizedSize is filled before anything is written.
        b();
        if ((bitField & 0x1) == 1) {
            output.a(1, enabled);
        }
    }
    public static FlagBuilder2 newBuilder(FlagMessage prototype) {
        return newBuilderFrom(prototype);
    }
}
