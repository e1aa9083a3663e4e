/*
 * A message with one optional enum field, action, whose presence is bit 0 of bitField0. b()
 * computes the serialized size once and caches it, and a() calls b() first, then writes the
 * action's number as field 1 only when the bit is set. The shared default instance has action
 * SNOOZE and no bits set.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

public final class AlarmAction extends com.google.c.j {

    public AlarmActionType action;

    int bitField0;



    private static final AlarmAction defaultInstance = new AlarmAction((byte) 0);

    static {
        defaultInstance.action = AlarmActionType.SNOOZE;
    }

    public byte memoizedIsInitialized = -1;

    private int memoizedSerializedSize = -1;



    private AlarmAction() {
        super((byte) 0);
    }

    private AlarmAction(byte noInit) {
    }

    /**
     * Used by the builder; it runs the no-argument constructor and its super((byte) 0) call, which
     * the byte constructor used for the default instance does not.
     */
    AlarmAction(char unused) {
        this();
    }

    @Override
    public final void a(com.google.c.g codedOutputStream) throws IOException {
        b();
        if ((bitField0 & 0x1) == 0x1) {
            codedOutputStream.c(1, action.number);
        }
    }

    @Override
    public final int b() {
        int size = memoizedSerializedSize;
        // -1 means the size is not computed yet; set the fields before the first call, because the
        // cached size is never recomputed.
        if (size != -1) return size;

        size = 0;
        if ((bitField0 & 0x1) == 0x1) {
            size += com.google.c.g.f(1, action.number);
        }

        memoizedSerializedSize = size;
        return size;
    }
    
    public static AlarmActionBuilder newBuilder(AlarmAction paramAlarmAction) {
        return new AlarmActionBuilder().mergeFrom(paramAlarmAction);
    }
    
    public static AlarmAction getDefaultInstance() {
        return defaultInstance;
    }
    
    public static AlarmActionBuilder newBuilder() {
        return new AlarmActionBuilder();
    }
    
    public final boolean hasAction() {
        return (bitField0 & 0x1) == 0x1;
    }
}
