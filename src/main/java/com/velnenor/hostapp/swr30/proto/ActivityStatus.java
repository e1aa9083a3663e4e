/*
 * Holds one activity record of six fields (start and end time, activity type, sleep state,
 * confidence and a payload value) and writes it out field by field. Bits in bitField0 mark which
 * fields are set: 0x1 startTime, 0x2 endTime, 0x4 activityType, 0x8 sleepState, 0x10 confidence
 * and 0x20 payload. Records are filled by ActivityStatusBuilder.build, which passes on its own
 * bits. a() writes only the fields whose bit is set, and b() computes the matching size once and
 * caches it.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.d;
import com.google.c.g;
import com.google.c.j;

import java.io.IOException;

public final class ActivityStatus extends j {
    /**
     * Shared record with every field at its default. mergeActivityStatus compares against it by
     * identity and returns early, so merging it never changes a builder.
     */
    private static final ActivityStatus DEFAULT_INSTANCE;
    public int startTime;
    public int endTime;
    public ActivityType2 activityType;
    public SleepState sleepState;
    public int confidence;
    public d payload;
    int bitField0;
    private byte memoizedIsInitialized = -1;
    /**
     * Holds -1 until b() first runs; b() stores its result here and never recomputes it, so fields
     * must be final before the first call to b() or a().
     */
    private int memoizedSerializedSize = -1;
    
    private ActivityStatus() {
        super((byte) 0);
    }

    // Used only for the default instance.
    private ActivityStatus(byte ignored) {}

    /**
     * Package constructor used by the builder; the char parameter only selects this overload over
     * the private byte one.
     */
    ActivityStatus(char ignored) {
        this();
    }

    static {
        DEFAULT_INSTANCE = new ActivityStatus((byte) 0);
        DEFAULT_INSTANCE.startTime = 0;
        DEFAULT_INSTANCE.endTime = 0;
        DEFAULT_INSTANCE.activityType = ActivityType2.NO_ACTIVITY;
        DEFAULT_INSTANCE.sleepState = SleepState.AWAKE;
        DEFAULT_INSTANCE.confidence = 0;
        DEFAULT_INSTANCE.payload = d.b;
    }

    public static ActivityStatusBuilder newBuilder(final ActivityStatus prototype) {
        return ActivityStatusBuilder.create().mergeActivityStatus(
                prototype);
    }

    public static ActivityStatus getDefaultInstance() {
        return ActivityStatus.DEFAULT_INSTANCE;
    }

    public static ActivityStatusBuilder newBuilder() {
        return ActivityStatusBuilder.create();
    }

    /**
     * Calls b() first so the size is cached, then writes each set field under numbers 1, 3, 4, 5,
     * 6 and 7, with enums written as their number field. endTime is written last, under number 7,
     * even though its bit is 0x2.
     */
    @Override
    public final void a(final g codedOutput) throws IOException {
        b();
        if ((this.bitField0 & 0x1) == 1) {
            codedOutput.b(1, this.startTime);
        }
        if ((this.bitField0 & 0x4) == 4) {
            codedOutput.c(3, this.activityType.number);
        }
        if ((this.bitField0 & 0x8) == 8) {
            codedOutput.c(4, this.sleepState.number);
        }
        if ((this.bitField0 & 0x10) == 16) {
            codedOutput.b(5, this.confidence);
        }
        if ((this.bitField0 & 0x20) == 32) {
            codedOutput.a(6, this.payload);
        }
        if ((this.bitField0 & 0x2) == 2) {
            codedOutput.b(7, this.endTime);
        }
    }

    /**
     * Adds the size of each set field only once; for example, with only startTime and payload set,
     * bitField0 is 0x21 and the sum covers numbers 1 and 6 alone.
     */
    @Override
    public final int b() {
        int size = this.memoizedSerializedSize;
        if (size == -1) {
            size = 0;
            if ((this.bitField0 & 0x1) == 1) {
                size += g.e(1, this.startTime);
            }
            if ((this.bitField0 & 0x4) == 4) {
                size += g.f(3, this.activityType.number);
            }
            if ((this.bitField0 & 0x8) == 8) {
                size += g.f(4, this.sleepState.number);
            }
            if ((this.bitField0 & 0x10) == 16) {
                size += g.e(5, this.confidence);
            }
            if ((this.bitField0 & 0x20) == 32) {
                size += g.b(6, this.payload);
            }
            if ((this.bitField0 & 0x2) == 2) {
                size += g.e(7, this.endTime);
            }
            this.memoizedSerializedSize = size;
        }
        return size;
    }

    /**
     * Payload's bit is 0x20; mergeActivityStatus uses this check to decide whether to copy the
     * payload.
     */
    public final boolean hasPayload() {
        return (this.bitField0 & 0x20) == 32;
    }
}
