/*
 * A message with no fields: its size is always 0, and a() writes nothing beyond calling b(). The
 * static newBuilder methods hand out EmptyRequestBuilder instances for it.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.g;
import com.google.c.j;

public final class Ping3 extends j
{
    private static final Ping3 DEFAULT_INSTANCE;
    public byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    
    private Ping3() {
        super((byte) 0);
    }

    // Used only for the default instance.
    private Ping3(byte ignored) {}

    Ping3(char ignored) {
        this();
    }
    
    static {
        DEFAULT_INSTANCE = new Ping3((byte) 0);
    }
    
    public static EmptyRequestBuilder newBuilder(final Ping3 prototype) {
        return EmptyRequestBuilder.create().mergePing(prototype);
    }
    
    public static Ping3 getDefaultInstance() {
        return Ping3.DEFAULT_INSTANCE;
    }
    
    public static EmptyRequestBuilder newBuilder() {
        return EmptyRequestBuilder.create();
    }
    
    @Override
    public final void a(final g codedOutput) {
        this.b();
    }
    
    /**
     * The first call stores 0 in the cache, and later calls return that cached 0.
     */
    @Override
    public final int b() {
        final int memoizedSerializedSize = this.memoizedSerializedSize;
        if (memoizedSerializedSize != -1) {
            return memoizedSerializedSize;
        }
        return this.memoizedSerializedSize = 0;
    }
}
