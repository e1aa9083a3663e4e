/*
 * Builds SessionInfo records from stream reads, merges and setters. Bits 0x1 to 0x8 of bitField0
 * mark enabled, steps, duration and distance as set, as in SessionInfo. Bit 0x10 records only
 * whether the values list is a private ArrayList this builder may change. Any change to values
 * must go through ensureValuesIsMutable first, because the list may be the shared empty list,
 * another record's list, or an unmodifiable view left by buildPartial.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.b;
import com.google.c.f;
import com.google.c.i;
import com.google.c.k;
import com.google.c.p;
import com.google.c.q;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SessionInfoBuilder extends k {
    private boolean enabled;
    private int steps;
    private int duration;
    private int distance;
    /**
     * Public but possibly shared with records or other builders: callers must not add to it
     * directly unless bit 0x10 is set.
     */
    public List<Integer> values;
    private int bitField0;

    SessionInfoBuilder() {

        // Starts as the shared empty list with bit 0x10 clear, so the first add copies it into a
        // new ArrayList.
        this.values = Collections.emptyList();
    }

    /**
     * Reads tags until 0, or until codedInput.b declines an unmatched one. Tags 8, 16, 24 and 32
     * set enabled, steps, duration and distance with their bits; 40 adds one value and 42 adds a
     * run of values.
     */
    private SessionInfoBuilder parseFromStream(final f codedInput) throws IOException {
        while (true) {
            final int tag = codedInput.a();
            switch (tag) {
                case 0:
                    break;
                case 8:
                    this.bitField0 |= 1;
                    this.enabled = codedInput.b();
                    continue;
                case 16:
                    this.bitField0 |= 2;
                    this.steps = codedInput.e();
                    continue;
                case 24:
                    this.bitField0 |= 4;
                    this.duration = codedInput.e();
                    continue;
                case 40:
                    this.ensureValuesIsMutable();
                    this.values.add(codedInput.e());
                    continue;
                case 42:
                    // Packed encoding of the repeated values.
                    final int limit = codedInput.c(codedInput.e());
                    while (codedInput.g() > 0) {
                        final int value = codedInput.e();
                        this.ensureValuesIsMutable();
                        this.values.add(value);
                    }
                    codedInput.d(limit);
                    continue;
                case 32:
                    this.bitField0 |= 8;
                    this.distance = codedInput.e();
                    continue;
                default:
                    if (!codedInput.b(tag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }

    static SessionInfoBuilder create() {
        return new SessionInfoBuilder();
    }

    /**
     * Goes through buildPartial, which freezes the list. The new builder then takes that read-only
     * list by reference with bit 0x10 clear, so both builders copy it on their next add.
     */
    private SessionInfoBuilder copy() {
        return new SessionInfoBuilder().mergeSessionInfo(this.buildPartial());
    }

    @Override
    public final b a() {
        return this.copy();
    }

    @Override
    public final b a(f codedInput,
            final i extensionRegistry) throws IOException {
        return this.parseFromStream(codedInput);
    }


    public final SessionInfoBuilder setSteps( int value) {
        this.bitField0 |= 2;
        this.steps = value;
        return this;
    }


    /**
     * Copies each scalar field whose bit is set in other through its setter and leaves unset ones
     * alone. An empty builder list is replaced by other's list itself, with bit 0x10 cleared so a
     * later add copies first. Otherwise other's elements are appended after the list is made
     * mutable; for example, [1,2] merged with [3] gives [1,2,3].
     */
    public final SessionInfoBuilder mergeSessionInfo( SessionInfo other) {
        if (other == SessionInfo.getDefaultInstance()) {
            return this;
        }
        
        boolean hasEnabled = (other.bitField0 & 0x1) == 0x1;
        if(hasEnabled){
            this.setEnabled(other.enabled);
        }
        boolean hasSteps = (other.bitField0 & 0x2) == 0x2;
        if(hasSteps){
            this.setSteps(other.steps);
        }
        
        boolean hasDuration = (other.bitField0 & 0x4) == 0x4;
        if(hasDuration){
            this.setDuration(other.duration);
        }
        
        boolean hasDistance = (other.bitField0 & 0x8) == 0x8;
        if(hasDistance){
            this.setDistance(other.distance);
        }
        if (!other.values.isEmpty()) {
            if (this.values.isEmpty()) {
                this.values = other.values;
                this.bitField0 &= 0xFFFFFFEF;
            }
            else {
                this.ensureValuesIsMutable();
                this.values.addAll(other.values);
            }
        }

        return this;
    }

    public final SessionInfoBuilder setEnabled( boolean value) {
        this.bitField0 |= 1;
        this.enabled = value;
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
    
    public final SessionInfoBuilder setDuration( int value) {
        this.bitField0 |= 4;
        this.duration = value;
        return this;
    }
    
    /**
     * A new record's flag starts at -1, so it is set to 1 and the record returned. A cached 1 also
     * returns the record, and any other cached value throws q.
     */
    public final SessionInfo build() {
        SessionInfo result = this.buildPartial();
        boolean initialized;
        if (result.memoizedIsInitialized != -1) {
            initialized = (result.memoizedIsInitialized == 1);
        }
        else {
            initialized = true;
            result.memoizedIsInitialized = (byte)(initialized ? 1 : 0);
        }
        if (!initialized) {
            throw new q();
        }
        return result;
    }


    public final SessionInfoBuilder setDistance( int value) {
        this.bitField0 |= 8;
        this.distance = value;
        return this;
    }

    @Override
    public final Object clone() {
        return this.copy();
    }

    /**
     * Copies all scalar values whatever their bits, and gives the result only the builder's bits
     * 0x1 to 0x8. If the list is private (bit 0x10), it is wrapped as unmodifiable and the bit
     * cleared, so record and builder share one read-only view until the builder's next add copies
     * it.
     */
    public final SessionInfo buildPartial() {
        int flag = 1;
        SessionInfo result = new SessionInfo((char) 0);
        int b = this.bitField0;
        
        if ((b & 0x1) != 1) {
            flag = 0;
        }
        result.enabled = this.enabled;
        if ((b & 0x2) == 2) {
            flag |= 2;
        }
        result.steps = this.steps;
        
        if ((b & 0x4) == 4) {
            flag |= 4;
        }
        result.duration = this.duration;
        if ((b & 0x8) == 8) {
            flag |= 8;
        }
        result.distance = this.distance;
        if ((this.bitField0 & 0x10) == 16) {
            this.values = Collections.unmodifiableList(this.values);
            this.bitField0 &= 0xFFFFFFEF;
        }
        result.values = this.values;

        result.bitField0 = flag;
        return result;
    }

    /**
     * Replaces the list with an ArrayList copy unless bit 0x10 already marks it as private, then
     * sets that bit; repeat calls do not copy again.
     */
    public final void ensureValuesIsMutable() {
        if ((this.bitField0 & 0x10) != 0x10) {
            this.values = new ArrayList<Integer>(this.values);
            this.bitField0 |= 16;
        }
    }
    public final SessionInfoBuilder mergeFrom(SessionInfo other) {
        return mergeSessionInfo(other);
    }
}
