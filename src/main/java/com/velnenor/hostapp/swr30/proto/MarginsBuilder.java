/*
 * Builds SampleMessageBuilder messages, which carry five optional integers: left, top, right,
 * bottom and gutter. Each has its own presence bit (1, 2, 4, 8, 16) in flags. Values come from the
 * setters, from another message via applyFrom, or from tagged input in readFrom, and toMessage
 * copies values and bits into a new message. setStepGoal, setDistanceGoal, setCalorieGoal,
 * setActiveMinuteGoal and setFloorGoal forward to setLeft, setTop, setRight, setBottom and
 * setGutter, in that order.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.b;
import com.google.c.f;
import com.google.c.i;
import com.google.c.k;
import com.google.c.p;
import java.io.IOException;

public final class MarginsBuilder extends k {
    private int bottom;
    private int flags;
    private int gutter;
    private int left;
    private int right;
    private int top;

    MarginsBuilder() {
    }

    /**
     * Tags 8, 16, 24, 32 and 40 are fields 1 to 5 (field×8), matching the numbers
     * SampleMessageBuilder.a writes. Reading stops at tag 0 or at an unknown tag that cannot be
     * skipped, and a repeated tag overwrites the earlier value.
     */
    private MarginsBuilder readFrom(f stream) throws IOException {
        while (true) {
            int tag = stream.a();
            switch (tag) {
                case 0:
                    break;
                case 8:
                    this.flags |= 1;
                    this.left = stream.e();
                    continue;
                case 16:
                    this.flags |= 2;
                    this.top = stream.e();
                    continue;
                case 24:
                    this.flags |= 4;
                    this.right = stream.e();
                    continue;
                case 32:
                    this.flags |= 8;
                    this.bottom = stream.e();
                    continue;
                case 40:
                    this.flags |= 16;
                    this.gutter = stream.e();
                    continue;
                default:
                    // Unknown fields are skipped; stop when they cannot be.
                    if (!stream.b(tag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }

    /**
     * Copies by merging a message built from the current values into a new builder. With no list
     * fields, the two builders share no state afterwards.
     */
    private MarginsBuilder duplicate() {
        return new MarginsBuilder().applyFrom(toMessage());
    }

    @Override
    public final b a() {
        return duplicate();
    }

    @Override
    public final b a(f stream, i extensionRegistry) throws IOException {
        return readFrom(stream);
    }

    public final MarginsBuilder setLeft(int value) {
        this.flags |= 1;
        this.left = value;
        return this;
    }

    /**
     * Merges only the fields whose bits are set in other and leaves the rest of this builder as it
     * was; the default instance changes nothing. For example, other with bits 1 and 16 set copies
     * left and gutter only.
     */
    public final MarginsBuilder applyFrom(SampleMessageBuilder other) {
        boolean z = true;
        if (other != SampleMessageBuilder.getDefaultInstance()) {
            if ((other.flags & 1) == 1) {
                setLeft(other.left);
            }
            if ((other.flags & 2) == 2) {
                setTop(other.top);
            }
            if ((other.flags & 4) == 4) {
                setRight(other.right);
            }
            if ((other.flags & 8) == 8) {
                setBottom(other.bottom);
            }
            if ((other.flags & 16) != 16) {
                z = false;
            }
            if (z) {
                setGutter(other.gutter);
            }
        }
        return this;
    }

    @Override
    public final k b() {
        return duplicate();
    }

    public final MarginsBuilder setTop(int value) {
        this.flags |= 2;
        this.top = value;
        return this;
    }

    @Override
    public final p b(f stream, i extensionRegistry) throws IOException {
        return readFrom(stream);
    }

    public final MarginsBuilder setGutter(int value) {
        this.flags |= 16;
        this.gutter = value;
        return this;
    }

    /**
     * hasBits0 starts at 1 and drops to 0 when bit 1 is clear, which copies bit 1, and each later
     * check adds one more bit. The message's flags therefore equal this builder's: flags 0b10011
     * yields 0b10011.
     */
    public final SampleMessageBuilder toMessage() {
        int hasBits0 = 1;
        SampleMessageBuilder resultMessageBuilder = new SampleMessageBuilder('\0');
        int from_bitField0_ = this.flags;
        if ((from_bitField0_ & 1) != 1) {
            hasBits0 = 0;
        }
        resultMessageBuilder.left = this.left;
        if ((from_bitField0_ & 2) == 2) {
            hasBits0 |= 2;
        }
        resultMessageBuilder.top = this.top;
        if ((from_bitField0_ & 4) == 4) {
            hasBits0 |= 4;
        }
        resultMessageBuilder.right = this.right;
        if ((from_bitField0_ & 8) == 8) {
            hasBits0 |= 8;
        }
        resultMessageBuilder.bottom = this.bottom;
        if ((from_bitField0_ & 16) == 16) {
            hasBits0 |= 16;
        }
        resultMessageBuilder.gutter = this.gutter;
        resultMessageBuilder.flags = hasBits0;
        return resultMessageBuilder;
    }

    public final MarginsBuilder setRight(int value) {
        this.flags |= 4;
        this.right = value;
        return this;
    }

    @Override
    public final Object clone() {
        return duplicate();
    }

    public final MarginsBuilder setBottom(int value) {
        this.flags |= 8;
        this.bottom = value;
        return this;
    }
    public final MarginsBuilder mergeFrom(SampleMessageBuilder other) {
        return applyFrom(other);
    }
    public final SampleMessageBuilder buildPartial() {
        return toMessage();
    }

    public final MarginsBuilder setStepGoal(int value) {
        return setLeft(value);
    }

    public final MarginsBuilder setDistanceGoal(int value) {
        return setTop(value);
    }

    public final MarginsBuilder setCalorieGoal(int value) {
        return setRight(value);
    }

    public final MarginsBuilder setActiveMinuteGoal(int value) {
        return setBottom(value);
    }

    public final MarginsBuilder setFloorGoal(int value) {
        return setGutter(value);
    }
}
