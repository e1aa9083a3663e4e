/*
 * Message with no fields: a(g) writes nothing and only triggers b(), which caches and returns a
 * size of 0. New instances come from PingBuilder, and getDefaultInstance returns the shared one.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.g;
import com.google.c.j;

public final class Ping extends j {
    private static final Ping DEFAULT_INSTANCE = new Ping((byte) 0);
    public byte memoizedIsInitialized = (byte) -1;
    private int memoizedSize = -1;

    private Ping() {
        super((byte) 0);
    }

    // Used for the default instance.
    private Ping(byte marker) {
    }

    // Used by the builder.
    Ping(char marker) {
        this();
    }

    public static PingBuilder newBuilder(Ping prototype) {
        return new PingBuilder().mergeFrom(prototype);
    }

    public static Ping getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PingBuilder newBuilder() {
        return new PingBuilder();
    }

    @Override
    public final void a(g g) {
        b();
    }

    @Override
    public final int b() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        // With no fields the size is always 0, cached so later calls return early.
        this.memoizedSize = 0;
        return 0;
    }
}
