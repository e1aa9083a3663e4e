/*
 * Holds a repeated field 1 of ErrorDetail entries. a() calls b() to compute and cache the summed
 * size, then writes one field per entry in list order. The default instance holds an empty list
 * and so writes nothing; built instances get their list from EntryListBuilder.buildPartial.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.g;
import com.google.c.j;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class EntryList extends j {

    /**
     * Set by EntryListBuilder.buildPartial, which may hand over the same list object the builder
     * holds.
     */
    List<ErrorDetail> entries;

    private static final EntryList defaultInstance;

    private EntryList() {
        super((byte) 0);
    }

    // Only used for the default instance; its fields are set in the static initializer.
    private EntryList(byte noInit) {
    }

    static {
        defaultInstance = new EntryList((byte) 0);
        defaultInstance.entries = Collections.emptyList();
    }

    public static EntryList getDefaultInstance() {
        return defaultInstance;
    }

    public static EntryListBuilder newBuilder() {
        return EntryListBuilder.access$500();
    }

    public static EntryListBuilder toBuilder(EntryList entryList) {
        return EntryListBuilder.access$500().mergeFrom(entryList);
    }

    /**
     * EntryListBuilder.buildPartial calls this; the char argument only selects this overload.
     */
    EntryList(char c) {
        this();
    }

    private byte memoizedIsInitialized = -1;
    private int serializedSize = -1;

    @Override
    public final void a(g output) throws IOException {
        b();

        for (int i = 0; i < this.entries.size(); i++) {
            output.a(1, this.entries.get(i));
        }
    }

    @Override
    public final int b() {
        int size = serializedSize;
        if (size != -1) return size;

        size = 0;
        // Adds one g.b(1, entry) per element, so an empty list gives a size of 0.
        for (int i = 0; i < entries.size(); i++) {
            size += g.b(1, this.entries.get(i));
        }

        serializedSize = size;
        return size;
    }
    public static EntryListBuilder newBuilder(EntryList prototype) {
        return toBuilder(prototype);
    }
}
