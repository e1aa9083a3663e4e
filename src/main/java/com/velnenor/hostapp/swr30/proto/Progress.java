/*
 * Message with a single int field 1, present when flag bit 1 is set. The default instance holds 0
 * with no bits set and so writes nothing. Instances come from ProgressBuilder.buildPartial, and
 * a() fills the size cache through b() before writing.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.g;
import com.google.c.j;

import java.io.IOException;

public final class Progress extends j {

    /**
     * Written as field 1 only while bit 1 of flags is set. Assigning it directly neither sets the
     * bit nor updates a size that is already cached.
     */
    public int value;

    int flags;
    private static final Progress defaultInstance;

    private Progress() {
        super((byte) 0);
    }

    // Only used for the default instance; its fields are set in the static initializer.
    private Progress(byte noInit) {
    }

    static {
        defaultInstance = new Progress((byte) 0);
        defaultInstance.value = 0;
    }

    public static Progress getDefaultInstance() {
        return defaultInstance;
    }

    public static ProgressBuilder newBuilder() {
        return ProgressBuilder.access$500();
    }

    public static ProgressBuilder toBuilder(Progress progress) {
        return ProgressBuilder.access$500().mergeFrom(progress);
    }

    Progress(char c) {
        this();
    }

    private byte initialized = -1;
    private int serializedSize = -1;

    @Override
    public final void a(g output) throws IOException {
        b();
        if ((this.flags & 1) == 1) output.b(1, this.value);
    }

    @Override
    public final int b() {
        // Computed on the first call and reused afterwards.
        int size = serializedSize;
        if (size != -1) return size;

        size = 0;
        if ((flags & 1) == 1) {
            size += g.e(1, this.value);
        }
        serializedSize = size;
        return size;
    }
    public static ProgressBuilder newBuilder(Progress prototype) {
        return toBuilder(prototype);
    }
}
