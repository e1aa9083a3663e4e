package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

/**
 * RangeBuilder collects six int values (start, end, step, count, offset, limit) and builds a
 * CounterSnapshot from them. start maps to valueOne and limit to valueSix, in order. Each value
 * has a presence bit: 1, 2, 4, 8, 16 and 32. Parsing fVar, the setters and
 * mergeFrom(CounterSnapshot) all set the matching bit along with the value. build() copies every
 * value, but sets only the bits that are set here.
 */
public final class RangeBuilder extends com.google.c.k {
    /**
     * bits is public, so outside code can change which values the built CounterSnapshot reports as
     * present without changing the values.
     */
    public int bits;
    private int start;
    RangeBuilder() {
    }
    static RangeBuilder create() {
        return new RangeBuilder();
    }
    @Override
    public final com.google.c.b a(com.google.c.f fVar, com.google.c.i iVar) throws IOException {
        return mergeFrom(fVar);
    }
    @Override
    public final com.google.c.p b(com.google.c.f fVar, com.google.c.i iVar) throws IOException {
        return mergeFrom(fVar);
    }
    @Override
    public final Object clone() { return copy(); }
    private RangeBuilder copy() { return new RangeBuilder().mergeFrom(build()); }
    @Override
    public final com.google.c.b a() { return copy(); }
    /**
     * Each recognized key sets one bit and reads one value with fVar.e(); a repeated key
     * overwrites the earlier value. The loop ends on 0, or when fVar.b(o) returns false for an
     * unrecognized value.
     */
    private RangeBuilder mergeFrom(com.google.c.f fVar) throws IOException {
        while (true) {
            int o = fVar.a();
            switch (o) {
                case 0:
                    return this;
                case 8:
                    this.bits |= 1;
                    this.start = fVar.e();
                    break;
                case 16:
                    this.bits |= 2;
                    this.end = fVar.e();
                    break;
                case 24:
                    this.bits |= 4;
                    this.step = fVar.e();
                    break;
                case 32:
                    this.bits |= 8;
                    this.count = fVar.e();
                    break;
                case 40:
                    this.bits |= 16;
                    this.offset = fVar.e();
                    break;
                case 48:
                    this.bits |= 32;
                    this.limit = fVar.e();
                    break;
                default:
                    if (fVar.b(o)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }
    @Override
    public final com.google.c.k b() { return copy(); }
    private int end;
    private int step;
    private int count;
    private int offset;
    private int limit;
    /**
     * Example: after setStart(3) and one limit merge, bits = 33 (1 | 32). The snapshot gets bits
     * 33 with valueOne = 3 and the merged limit. valueTwo through valueFive are still copied, but
     * with their bits clear; on a fresh builder they are 0.
     */
    public final CounterSnapshot build() {
        CounterSnapshot range;
        range = new CounterSnapshot('\0');
        final int i = this.bits;
        int i2 = 0;
        if ((i & 1) == 1) {
            i2 = 0 | 1;
        }
        range.valueOne = this.start;
        if ((i & 2) == 2) {
            i2 |= 2;
        }
        range.valueTwo = this.end;
        if ((i & 4) == 4) {
            i2 |= 4;
        }
        range.valueThree = this.step;
        if ((i & 8) == 8) {
            i2 |= 8;
        }
        range.valueFour = this.count;
        if ((i & 16) == 16) {
            i2 |= 16;
        }
        range.valueFive = this.offset;
        if ((i & 32) == 32) {
            i2 |= 32;
        }
        range.valueSix = this.limit;
        range.bits = i2;
        return range;
    }
    public final RangeBuilder setStart(int i) {
        this.bits |= 1;
        this.start = i;
        return this;
    }
    public final RangeBuilder setEnd(int i) {
        this.bits |= 2;
        this.end = i;
        return this;
    }
    public final RangeBuilder setStep(int i) {
        this.bits |= 4;
        this.step = i;
        return this;
    }
    public final RangeBuilder setCount(int i) {
        this.bits |= 8;
        this.count = i;
        return this;
    }
    public final RangeBuilder setOffset(int i) {
        this.bits |= 16;
        this.offset = i;
        return this;
    }
    /**
     * Only values whose bits are set in the source are copied, so the others keep their current
     * values here. Example: a snapshot with bits 5 (1 | 4) updates start and step only. The
     * default instance returns early and changes nothing.
     */
    public final RangeBuilder mergeFrom(CounterSnapshot range) {
        if (range == CounterSnapshot.getDefaultInstance()) {
            return this;
        }
        if ((range.bits & 1) == 1) {
            setStart(range.valueOne);
        }
        if ((range.bits & 2) == 2) {
            setEnd(range.valueTwo);
        }
        if ((range.bits & 4) == 4) {
            setStep(range.valueThree);
        }
        if ((range.bits & 8) == 8) {
            setCount(range.valueFour);
        }
        if ((range.bits & 16) == 16) {
            setOffset(range.valueFive);
        }
        // limit is assigned directly and sets bit 32, the same steps the setters take for the
        // other five values.
        if ((range.bits & 32) == 32) {
            int rangeLimit = range.valueSix;
            this.bits |= 32;
            this.limit = rangeLimit;
        }
        return this;
    }
    public final CounterSnapshot buildPartial() {
        return build();
    }
}
