/*
 * A message type with no fields and one shared default instance. a() passes nothing to output, and
 * b() reports a size of 0, caching it in memoizedSize. Builders come from EmptyMessageBuilder, and
 * toBuilder merges the prototype into a fresh builder, which leaves the builder unchanged because
 * there is nothing to copy.
 */
package com.velnenor.hostapp.swr30.proto;

public final class EmptyMessage extends com.google.c.j {

    private static final EmptyMessage defaultInstance;
    public static EmptyMessage getDefaultInstance() {
        return defaultInstance;
    }

    public byte memoizedInitialized = -1;

    private int memoizedSize = -1;
    static {
        defaultInstance = new EmptyMessage((byte) 0);
    }

    private EmptyMessage() {
        super((byte) 0);
    }

    /** Used for the default instance. */
    private EmptyMessage(byte ignored) {
    }

    /** Used by the builder. */
    EmptyMessage(char ignored) {
        this();
    }

    public static EmptyMessageBuilder toBuilder(EmptyMessage prototype) {
        return
            newBuilder().mergeFrom(prototype);
    }
    public static EmptyMessageBuilder newBuilder() {
        return EmptyMessageBuilder.create();
    }

    @Override
    public final void a(com.google.c.g output) {
        b();
    }

    @Override
    public final int b() {
        int size = memoizedSize;
        // -1 marks a size not yet computed; after the first call the stored 0 is returned.
        if (size != -1)  {
            return size;
        }

        size = 0;
        memoizedSize = size;
        return size;
    }

    
    public static EmptyMessageBuilder newBuilder(EmptyMessage prototype) {
        return toBuilder(prototype);
    }
}
