/*
 * Ack is a value type with no fields, so its size is always zero and it carries no data. a(gVar)
 * only calls b(), which caches that zero size. getDefaultInstance returns one shared instance
 * created when the class loads, and AckBuilder produces new instances.
 */
package com.velnenor.hostapp.swr30.proto;

public final class Ack extends com.google.c.j {
    private static final Ack DEFAULT_INSTANCE = new Ack((byte) 0);
    private byte memoizedIsInitialized = -1;
    private int memoizedSize = -1;
    private Ack() {
        super((byte) 0);
    }
    private Ack(byte b) {
    }
    Ack(char c) {
        this();
    }
    public static Ack getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    public static AckBuilder newBuilderFrom(Ack confirm) { return AckBuilder.create().mergeFrom(confirm); }
    public static AckBuilder newBuilder() { return AckBuilder.create(); }
    @Override
    public final void a(com.google.c.g gVar) {
        b();
    }
    @Override
    public final int b() {
        // memoizedSize starts at -1, meaning the size is not yet computed. With no fields, the
        // first call stores 0 and every later call returns that cached 0.
        int i = this.memoizedSize;
        if (i == -1) {
            i = 0;
            this.memoizedSize = 0;
        }
        return i;
    }
    public static AckBuilder newBuilder(Ack prototype) {
        return newBuilderFrom(prototype);
    }
}
