/*
 * Ping2 is a value type with no fields: b() caches and returns a size of 0, and a(gVar) only
 * triggers that. A single default instance is created when the class loads. PingBuilder2 supplies
 * builders, and newBuilder(prototype) merges the prototype into one, which leaves it unchanged.
 */
package com.velnenor.hostapp.swr30.proto;

public final class Ping2 extends com.google.c.j {
    private static final Ping2 DEFAULT_INSTANCE = new Ping2((byte) 0);
    public byte memoizedIsInitialized = -1;
    private int memoizedSize = -1;
    private Ping2() {
        super((byte) 0);
    }
    private Ping2(byte b) {
    }
    Ping2(char c) {
        this();
    }
    public static Ping2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    public static PingBuilder2 newBuilderFrom(Ping2 ping) { return PingBuilder2.create().mergeFrom(ping); }
    public static PingBuilder2 newBuilder() { return PingBuilder2.create(); }
    @Override
    public final void a(com.google.c.g gVar) {
        b();
    }
    @Override
    public final int b() {
        // -1 marks the size as not yet computed; the first call stores 0, which every later call
        // returns.
        int i = this.memoizedSize;
        if (i == -1) {
            i = 0;
            this.memoizedSize = 0;
        }
        return i;
    }
    public static PingBuilder2 newBuilder(Ping2 prototype) {
        return newBuilderFrom(prototype);
    }
}
