/*
 * Builds CountMessage instances from a stream read, a merge of another message, or a copy of
 * itself. Bit 0x1 of bitField0 marks count as set, and buildPartial passes both the value and that
 * bit to a new message. Building goes through buildPartial alone, with no initialization check.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.b;
import com.google.c.f;
import com.google.c.i;
import com.google.c.k;
import com.google.c.p;

import java.io.IOException;

public final class CountMessageBuilder extends k {
    private int bitField0;
    
    private int count;

    CountMessageBuilder() {
    }
    
    /**
     * Tag 8 sets count and its bit; tag 0, or a tag for which codedInput.b returns false, ends the
     * read and returns this builder.
     */
    private CountMessageBuilder parseFromStream(
            final f codedInput) throws IOException {
        while (true) {
            final int tag = codedInput.a();
            switch (tag) {
                case 0:
                    break;
                case 8:
                    this.bitField0 |= 1;
                    this.count = codedInput.e();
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

    static CountMessageBuilder create() {
        return new CountMessageBuilder();
    }

    /**
     * Rebuilds through buildPartial and merges into a new builder, so count and its bit carry
     * over. buildPartial always makes a new object, so the default-instance check in mergeCount
     * never blocks this.
     */
    private CountMessageBuilder copy() {
        return new CountMessageBuilder().mergeCount(this.buildPartial());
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
     * Copies count only when other is not the shared default instance and has its bit set;
     * otherwise this builder's value, for example 0, stays.
     */
    public final CountMessageBuilder mergeCount(
            final CountMessage other) {
        if (other != CountMessage.getDefaultInstance() && other.hasCount()) {
            final int value = other.count;
            this.bitField0 |= 1;
            this.count = value;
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

    @Override
    public final Object clone() {
        return this.copy();
    }

    /**
     * Copies count whatever its bit; for example, count 7 with the bit clear builds a message that
     * holds 7 but writes nothing.
     */
    public final CountMessage buildPartial() {
        final CountMessage result = new CountMessage((char)0);
        final int n = (this.bitField0 & 0x1) != 0x1 ? 0 : 1;
        result.count = this.count;
        result.bitField0 = n;
        return result;
    }
    public final CountMessageBuilder mergeFrom(CountMessage other) {
        return mergeCount(other);
    }
}
