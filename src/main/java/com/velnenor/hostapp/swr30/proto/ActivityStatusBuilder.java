/*
 * Builds ActivityStatus records from a stream read, from merges of other records, or from a copy
 * of itself. Each field has a bit in bitField0 with the same layout as ActivityStatus (0x1 for
 * startTime up to 0x20 for payload), set whenever that field is filled. build() hands the values
 * and bits to a new record. The overridden a and b methods all route either to copy() or to
 * parseFromStream.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.b;
import com.google.c.d;
import com.google.c.f;
import com.google.c.i;
import com.google.c.k;
import com.google.c.p;

import java.io.IOException;

public final class ActivityStatusBuilder extends k {
    
    private int startTime;
    private int endTime;
    
    private ActivityType2 activityType;
    private SleepState sleepState;
    private int confidence;
    private d payload;
    private int bitField0;

    /**
     * These defaults match ActivityStatus's default instance, so a field that is never set builds
     * to the same value.
     */
    ActivityStatusBuilder() {
        this.activityType = ActivityType2.NO_ACTIVITY;
        this.sleepState = SleepState.AWAKE;
        this.payload = d.b;
    }
    
    /**
     * Reads tags from codedInput until tag 0, or until codedInput.b(tag) returns false for an
     * unmatched tag. Each matched case sets its bit and value and then continues: 50 fills
     * payload, 56 endTime, 24 activityType, 32 sleepState, 8 startTime and 40 confidence.
     */
    private ActivityStatusBuilder parseFromStream(
            final f codedInput) throws IOException {
        while (true) {
            final int tag = codedInput.a();
            switch (tag) {
                case 0:
                    break;
                case 50: {
                    this.bitField0 |= 32;
                    this.payload = codedInput.d();
                    continue;
                }
                case 56: {
                    this.bitField0 |= 2;
                    this.endTime = codedInput.e();
                    continue;
                }
                // forNumber yields null for an enum number it does not know, and that value is
                // dropped: the bit stays clear and the old value stays, so reading 9 leaves
                // activityType unchanged.
                case 24: {
                    final ActivityType2 value = ActivityType2
                            .forNumber(codedInput.e());
                    if (value != null) {
                        this.bitField0 |= 4;
                        this.activityType = value;
                    }
                    continue;
                }
                case 32: {
                    final SleepState value2 = SleepState
                            .forNumber(codedInput.e());
                    if (value2 != null) {
                        this.bitField0 |= 8;
                        this.sleepState = value2;
                    }
                    continue;
                }
                case 8: {
                    this.bitField0 |= 1;
                    this.startTime = codedInput.e();
                    continue;
                }
                case 40: {
                    this.bitField0 |= 16;
                    this.confidence = codedInput.e();
                    continue;
                }
                // Any other tag goes to codedInput.b; true skips it and reading goes on, while
                // false ends the read and returns the builder.
                default:
                    if (!codedInput.b(tag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }

    static ActivityStatusBuilder create() {
        return new ActivityStatusBuilder();
    }

    /**
     * Builds a record and merges it into a fresh builder. build always makes a new object, so the
     * default-instance shortcut in mergeActivityStatus never applies here and every set bit
     * carries over.
     */
    private ActivityStatusBuilder copy() {
        return new ActivityStatusBuilder().mergeActivityStatus(
                this.build());
    }

    @Override
    public final b a() {
        return this.copy();
    }

    @Override
    public final b a(f codedInput,
            i extensionRegistry) throws IOException {
        return this.parseFromStream(codedInput);
    }
    
    /**
     * Copies only the fields whose bit is set in other, overwriting this builder's values and
     * setting the same bits; unset fields leave this builder untouched. A set enum or payload
     * field holding null throws NullPointerException after the earlier fields have already been
     * copied.
     */
    public final ActivityStatusBuilder mergeActivityStatus(final ActivityStatus other) {
        if (other == ActivityStatus.getDefaultInstance()) {
            return this;
        }
        
        if (((other.bitField0 & 0x1) == 0x1)) {
            final int value = other.startTime;
            this.bitField0 |= 1;
            this.startTime = value;
        }
        
        if (((other.bitField0 & 0x2) == 0x2)) {
            final int value = other.endTime;
            this.bitField0 |= 2;
            this.endTime = value;
        }
        
        if (((other.bitField0 & 0x4) == 0x4)) {
            final ActivityType2 value2 = other.activityType;
            if (value2 == null) {
                throw new NullPointerException();
            }
            this.bitField0 |= 4;
            this.activityType = value2;
        }
        
        if (((other.bitField0 & 0x8) == 0x8)) {
            final SleepState value3 = other.sleepState;
            if (value3 == null) {
                throw new NullPointerException();
            }
            this.bitField0 |= 8;
            this.sleepState = value3;
        }
        
        if (((other.bitField0 & 0x10) == 0x10)) {
            final int value4 = other.confidence;
            this.bitField0 |= 16;
            this.confidence = value4;
        }
        
        if (other.hasPayload()) {
            final d payload = other.payload;
            if (payload == null) {
                throw new NullPointerException();
            }
            this.bitField0 |= 32;
            this.payload = payload;
        }
        return this;
    }

    @Override
    public final k b() {
        return this.copy();
    }

    @Override
    public final p b(
            final f codedInput, final i extensionRegistry) throws IOException {
        return this.parseFromStream(codedInput);
    }
    
    /**
     * Copies every field value whatever its bit, then gives the record exactly the builder's bits;
     * for example, bits 0x05 build a record that writes only startTime and activityType.
     */
    public final ActivityStatus build() {
        final ActivityStatus result = new ActivityStatus((char)0);
        final int b = this.bitField0;
        int n = ((b & 0x1) != 0x1 ? 0 : 1);
        result.startTime = this.startTime;
        if ((b & 0x2) == 0x2) {
            n |= 0x2;
        }
        result.endTime = this.endTime;
        if ((b & 0x4) == 0x4) {
            n |= 0x4;
        }
        result.activityType = this.activityType;
        if ((b & 0x8) == 0x8) {
            n |= 0x8;
        }
        result.sleepState = this.sleepState;
        if ((b & 0x10) == 0x10) {
            n |= 0x10;
        }
        result.confidence = this.confidence;
        if ((b & 0x20) == 0x20) {
            n |= 0x20;
        }
        result.payload = this.payload;
        result.bitField0 = n;
        return result;
    }

    @Override
    public final Object clone() {
        return this.copy();
    }

    /**
     * Alias of mergeActivityStatus; buildPartial below is likewise an alias of build, with no
     * added checks.
     */
    public final ActivityStatusBuilder mergeFrom(ActivityStatus other) {
        return mergeActivityStatus(other);
    }
    public final ActivityStatus buildPartial() {
        return build();
    }
}
