/*
 * Holds two repeated fields, ints in values under field number 1 and longs in longValues under
 * field number 2, plus a shared default instance with empty lists. a() passes each element to
 * output separately, all ints before all longs, and b() sums per-element sizes and caches the
 * total. IdListBuilder fills the lists, and toBuilder starts one merged from an existing IdList.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Message holding a list of int values and a list of long values.
 */
public final class IdList extends com.google.c.j {

    private static final IdList defaultInstance;
    public static IdList getDefaultInstance() {
        return defaultInstance;
    }

    public List<Integer> values;

    public List<Long> longValues;

    public byte memoizedInitialized = -1;

    private int memoizedSize = -1;
    static {
        defaultInstance = new IdList((byte) 0);
        // Immutable empty lists keep the default instance's fields non-null.
        defaultInstance.values = Collections.emptyList();
        defaultInstance.longValues = Collections.emptyList();
    }

    private IdList() {
        super((byte) 0);
    }

    /** Used for the default instance. */
    private IdList(byte ignored) {
    }

    /** Used by the builder. */
    IdList(char ignored) {
        this();
    }

    public static IdListBuilder toBuilder(IdList prototype) {
        return
            newBuilder().mergeFrom(prototype);
    }
    public static IdListBuilder newBuilder() {
        return IdListBuilder.create();
    }

    @Override
    public final void a(com.google.c.g output) throws IOException {
        b();
        // One call per element, so values [5, 7] make two field-1 calls.
        for (int i = 0; i < values.size(); i++) {
            output.b(1, values.get(i));
        }
        for (int i = 0; i < longValues.size(); i++) {
            output.a(2, longValues.get(i));
        }
    }

    @Override
    public final int b() {
        int size = memoizedSize;
        if (size != -1)  {
            return size;
        }

        size = 0;
        {
            int dataSize = 0;
            for (int i = 0; i < values.size(); i++) {
                dataSize += com.google.c.g.d(values.get(i));
            }
            size += dataSize;
            // Besides each value's own size, every element adds one more; e.g. three ints add
            // three.
            size += values.size() * 1;
        }
        {
            int dataSize = 0;
            for (int i = 0; i < longValues.size(); i++) {
                dataSize += com.google.c.g
                                .a(longValues.get(i));
            }
            size += dataSize;
            size += longValues.size() * 1;
        }
        // Cached for good after the first call, so the lists must not change afterwards.
        memoizedSize = size;
        return size;
    }

    
    public static IdListBuilder newBuilder(IdList prototype) {
        return toBuilder(prototype);
    }
}
