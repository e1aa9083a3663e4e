/*
 * Holds a session summary: an enabled flag, steps, duration and distance, each marked by a bit in
 * bitField0 (0x1, 0x2, 0x4, 0x8), plus a repeated integer list, values, that needs no bit. a()
 * writes the set scalar fields under numbers 1 to 4, then each list element under number 5. b()
 * computes and caches the matching size. SessionInfoBuilder.buildPartial fills instances.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.g;
import com.google.c.j;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class SessionInfo extends j {
    private static final SessionInfo DEFAULT_INSTANCE;
    boolean enabled;
    int steps;
    int duration;
    int distance;
    /**
     * Never null in instances made here: the default is an empty list, and the builder always
     * passes its own list.
     */
    List<Integer>    values;
    int bitField0;
    byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    
    private SessionInfo() {
        super((byte) 0);
    }

    // Used only for the default instance.
    private SessionInfo(byte ignored) {}

    SessionInfo(char ignored) {
        this();
    }

    static {
        DEFAULT_INSTANCE = new SessionInfo((byte) 0);
        DEFAULT_INSTANCE.enabled = false;
        DEFAULT_INSTANCE.steps = 0;
        DEFAULT_INSTANCE.duration = 0;
        DEFAULT_INSTANCE.distance = 0;
        DEFAULT_INSTANCE.values = Collections.emptyList();
    }

    public static SessionInfoBuilder newBuilder(final SessionInfo prototype) {
        return SessionInfoBuilder.create().mergeSessionInfo(prototype);
    }

    public static SessionInfo getDefaultInstance() {
        return SessionInfo.DEFAULT_INSTANCE;
    }

    public static SessionInfoBuilder newBuilder() {
        return SessionInfoBuilder.create();
    }

    @Override
    public final void a(final g codedOutput) throws IOException {
        b();
        if ((this.bitField0 & 0x1) == 1) {
            codedOutput.a(1, this.enabled);
        }
        if ((this.bitField0 & 0x2) == 2) {
            codedOutput.b(2, this.steps);
        }
        if ((this.bitField0 & 0x4) == 4) {
            codedOutput.b(3, this.duration);
        }
        if ((this.bitField0 & 0x8) == 8) {
            codedOutput.b(4, this.distance);
        }
        // Each element is written separately under number 5, so an empty list adds nothing.
        int i = 0x0;
        while (i < this.values.size()) {
            codedOutput.b(5, this.values.get(i));
            ++i;
        }
    }

    @Override
    public final int b() {
        final int size = this.memoizedSerializedSize;
        if (size == -1) {
            int n = 0;
            if ((this.bitField0 & 0x1) == 1) {
                // The enabled field's size is one plus g.b(1), with no part that depends on its
                // value, unlike the integer fields.
                n = (1 + g.b(1) + 0);
            }
            if ((this.bitField0 & 0x2) == 2) {
                n += g.e(2, this.steps);
            }
            if ((this.bitField0 & 0x4) == 4) {
                n += g.e(3, this.duration);
            }
            if ((this.bitField0 & 0x8) == 8) {
                n += g.e(4, this.distance);
            }
            int n2 = 0;
            for (int i = 0; i < this.values.size(); ++i) {
                n2 += g.d(this.values.get(i));
            }
            // Each element adds one unit beyond g.d of its value; for example, three elements add
            // 3 on top of their value sizes.
            this.memoizedSerializedSize = (n + n2 + this.values.size() * 1);
            return this.memoizedSerializedSize;
        }
        return size;
    }
}
