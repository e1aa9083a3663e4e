/*
 * A message holding a list of integer ids and an optional enabled flag, whose presence is bit 0 of
 * bitField0. b() sizes the message once and caches the result. a() calls b() first, writes each id
 * as field 1 in list order, then writes enabled as field 2 when present. DEFAULT_INSTANCE has an
 * empty list and enabled false.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class IdListMessage extends com.google.c.j {

    public List<Integer> ids;

    boolean enabled;

    int bitField0;

    private static final IdListMessage DEFAULT_INSTANCE = new IdListMessage((byte) 0);

    public byte memoizedIsInitialized = -1;

    private int memoizedSerializedSize = -1;

    private IdListMessage() {
        super((byte) 0);
    }

    private IdListMessage(byte noInit) {
    }

    /**
     * Used by IdListBuilder2.build; it runs the no-argument constructor and its super((byte) 0)
     * call.
     */
    IdListMessage(char unused) {
        this();
    }

    static {
        DEFAULT_INSTANCE.ids = Collections.emptyList();
        DEFAULT_INSTANCE.enabled = false;
    }

    @Override
    public final void a(com.google.c.g codedOutputStream) throws IOException {
        b();
        for (int i = 0; i < ids.size(); i++) {
            codedOutputStream.b(1, ids.get(i));
        }
        if ((bitField0 & 1) == 1) {
            codedOutputStream.a(2, enabled);
        }
    }
    
    @Override
    public final int b() {
        int size = memoizedSerializedSize;
        // -1 means not yet computed; the cache is never cleared, so a later change to ids or
        // bitField0 is not reflected.
        if (size != -1) return size;

        size = 0;
        for (int i = 0; i < ids.size(); i++) {
            size += com.google.c.g.d(ids.get(i));
        }
        size += 0;
        // Adds one tag byte per id, because tag 8 fits in one byte; for example, three ids add 3.
        size += 1 * this.ids.size();

        if ((bitField0 & 1) == 1) {
            size += com.google.c.g.b(2); // tag
            size++; // value
        }

        memoizedSerializedSize = size;
        return size;
    }

    public static IdListBuilder2 newBuilder(IdListMessage paramIdListMessage) {
        return new IdListBuilder2().mergeFrom(paramIdListMessage);
    }

    public static IdListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static IdListBuilder2 newBuilder() {
        return new IdListBuilder2();
    }
}
