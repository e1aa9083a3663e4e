/*
 * Message with no fields: b() always computes a size of 0 and caches it, and a() writes nothing
 * after calling b(). Instances are either the default from the static block or come from
 * EmptyMessageBuilder3.buildPartial.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.g;
import com.google.c.j;

public final class EmptyMessage3 extends j {
    private static final EmptyMessage3 defaultInstance;

    private EmptyMessage3() {
        super((byte) 0);
    }

    // Only used for the default instance.
    private EmptyMessage3(byte noInit) {
    }

    static {
        defaultInstance = new EmptyMessage3((byte) 0);
    }

    public static EmptyMessage3 getDefaultInstance() {
        return defaultInstance;
    }

    public static EmptyMessageBuilder3 newBuilder() {
        return EmptyMessageBuilder3.access$500();
    }

    public static EmptyMessageBuilder3 toBuilder(EmptyMessage3 request) {
        return EmptyMessageBuilder3.access$500().mergeFrom(request);
    }

    /**
     * EmptyMessageBuilder3.buildPartial calls this; the char argument only selects this overload.
     */
    EmptyMessage3(char c) {
        this();
    }

    private byte initialized = -1;
    private int serializedSize = -1;

    @Override
    public final void a(g output) {
        // Only fills the size cache; there are no fields to write.
        b();
    }

    @Override
    public final int b() {
        int size = serializedSize;
        if (size != -1) return size;

        size = 0;

        serializedSize = size;
        return size;
    }
    public static EmptyMessageBuilder3 newBuilder(EmptyMessage3 prototype) {
        return toBuilder(prototype);
    }
}
