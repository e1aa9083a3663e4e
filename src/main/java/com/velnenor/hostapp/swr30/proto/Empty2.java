/*
 * Empty2 is a value type with no fields: its size is always zero and a(gVar) only calls b() so
 * that size is cached. One shared default instance is created when the class loads. New builders
 * come from EmptyBuilder2, whose merge accepts any Empty2 without changing anything.
 */
package com.velnenor.hostapp.swr30.proto;

public final class Empty2 extends com.google.c.j {
    private static final Empty2 DEFAULT_INSTANCE = new Empty2((byte) 0);
    public byte memoizedIsInitialized = -1;
    private int memoizedSize = -1;
    private Empty2() {
        super((byte) 0);
    }
    private Empty2(byte b) {
    }
    Empty2(char c) {
        this();
    }
    public static Empty2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    public static EmptyBuilder2 newBuilderFrom(Empty2 jellybean) { return EmptyBuilder2.create().mergeFrom(jellybean); }
    public static EmptyBuilder2 newBuilder() { return EmptyBuilder2.create(); }
    @Override
    public final void a(com.google.c.g gVar) {
        b();
    }
    @Override
    public final int b() {
        // A value of -1 means not computed. The first call replaces it with 0, the only possible
        // size for a type with no fields.
        int i = this.memoizedSize;
        if (i == -1) {
            i = 0;
            this.memoizedSize = 0;
        }
        return i;
    }
    public static EmptyBuilder2 newBuilder(Empty2 prototype) {
        return newBuilderFrom(prototype);
    }
}
