/*
 * Describes one call event with five optional fields, callId, simIndex, origin, outgoing and
 * retryCount, written as field numbers 1 to 5. Presence uses bits 1, 2, 4, 8 and 16 of bitField0,
 * so bit 2^(n-1) guards field n; origin, for example, is field 3 and bit 4. b() adds up the size
 * of each present field once and caches it, and a(output) fills that cache before writing fields
 * in number order. The default instance has no bits set and uses ActivityType.OTHER for origin.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

public final class CallEvent extends com.google.c.j {
    private static final CallEvent DEFAULT_INSTANCE = new CallEvent((byte) 0);
    int bitField0;
    public int callId;
    boolean outgoing;
    public ActivityType origin;
    public int retryCount;
    public int simIndex;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    static {
        DEFAULT_INSTANCE.callId = 0;
        DEFAULT_INSTANCE.simIndex = 0;
        DEFAULT_INSTANCE.origin = ActivityType.OTHER;
        DEFAULT_INSTANCE.outgoing = false;
        DEFAULT_INSTANCE.retryCount = 0;
    }

    private CallEvent() {
        super((byte) 0);
    }

    private CallEvent(byte marker) {
    }

    CallEvent(char marker) {
        this();
    }

    public static CallEventBuilder newBuilder(CallEvent prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public static CallEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CallEventBuilder newBuilder() {
        return new CallEventBuilder();
    }

    @Override
    public void a(com.google.c.g output) throws IOException {
        b();
        if ((this.bitField0 & 1) == 1) {
            output.b(1, this.callId);
        }
        if ((this.bitField0 & 2) == 2) {
            output.b(2, this.simIndex);
        }
        if ((this.bitField0 & 4) == 4) {
            // origin is sent by its number field, through output.c rather than the output.b used
            // for the int fields.
            output.c(3, this.origin.number);
        }
        if ((this.bitField0 & 8) == 8) {
            output.a(4, this.outgoing);
        }
        if ((this.bitField0 & 16) == 16) {
            output.b(5, this.retryCount);
        }
    }

    @Override
    public int b() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0 & 1) == 1) {
            size = 0 + com.google.c.g.e(1, this.callId);
        }
        if ((this.bitField0 & 2) == 2) {
            size += com.google.c.g.e(2, this.simIndex);
        }
        if ((this.bitField0 & 4) == 4) {
            size += com.google.c.g.f(3, this.origin.number);
        }
        if ((this.bitField0 & 8) == 8) {
            // This share does not depend on the value of outgoing: com.google.c.g.b(4) plus a
            // fixed 1.
            size += com.google.c.g.b(4) + 1;
        }
        if ((this.bitField0 & 16) == 16) {
            size += com.google.c.g.e(5, this.retryCount);
        }
        this.memoizedSerializedSize = size;
        return size;
    }
}
