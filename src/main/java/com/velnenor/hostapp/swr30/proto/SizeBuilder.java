/*
 * Builds Size messages holding width and height with presence bits 1 and 2, which on the Size side
 * live in bitField0 rather than flags. Input comes from setWidth and setHeight, from another Size
 * via applyFrom, or from tagged input in readFrom. toMessage copies values and bits into a new
 * Size.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.b;
import com.google.c.f;
import com.google.c.i;
import com.google.c.k;
import com.google.c.p;
import java.io.IOException;

public final class SizeBuilder extends k {
    private int flags;
    private int height;
    private int width;

    SizeBuilder() {
    }

    /**
     * Tag 8 is field 1 (width) and tag 16 is field 2 (height). Reading stops at tag 0 or at an
     * unknown tag that cannot be skipped, and a repeated tag overwrites the earlier value.
     */
    private SizeBuilder readFrom(f stream) throws IOException {
        while (true) {
            int tag = stream.a();
            switch (tag) {
                case 0:
                    break;
                case 8:
                    this.flags |= 1;
                    this.width = stream.e();
                    continue;
                case 16:
                    this.flags |= 2;
                    this.height = stream.e();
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

    private SizeBuilder duplicate() {
        return new SizeBuilder().applyFrom(toMessage());
    }

    @Override
    public final b a() {
        return duplicate();
    }

    @Override
    public final b a(f stream, i extensionRegistry) throws IOException {
        return readFrom(stream);
    }

    @Override
    public final k b() {
        return duplicate();
    }

    @Override
    public final p b(f stream, i extensionRegistry) throws IOException {
        return readFrom(stream);
    }

    public final SizeBuilder setWidth(int width) {
        this.flags |= 1;
        this.width = width;
        return this;
    }

    /**
     * The parameter named defaultInstance is the Size being merged in. Only its fields with set
     * bits overwrite this builder, and passing Size.getDefaultInstance() changes nothing. For
     * example, a Size with only bit 2 set copies height and leaves width as it was.
     */
    public final SizeBuilder applyFrom(Size defaultInstance) {
        boolean onTopOf = true;
        if (defaultInstance != Size.getDefaultInstance()) {
            if ((defaultInstance.bitField0 & 1) == 1) {
                setWidth(defaultInstance.width);
            }
            if ((defaultInstance.bitField0 & 2) != 2) {
                onTopOf = false;
            }
            if (onTopOf) {
                setHeight(defaultInstance.height);
            }
        }
        return this;
    }

    public final SizeBuilder setHeight(int height) {
        this.flags |= 2;
        this.height = height;
        return this;
    }

    /**
     * The result's bitField0 equals this builder's flags. hasBits0 starts at 1, is cleared when
     * bit 1 is clear, and gains 2 when bit 2 is set, so flags 2 gives 2 and flags 3 gives 3.
     */
    public final Size toMessage() {
        int hasBits0 = 1;
        Size resultSize = new Size('\0');
        int from_bitField0_ = this.flags;
        if ((from_bitField0_ & 1) != 1) {
            hasBits0 = 0;
        }
        resultSize.width = this.width;
        if ((from_bitField0_ & 2) == 2) {
            hasBits0 |= 2;
        }
        resultSize.height = this.height;
        resultSize.bitField0 = hasBits0;
        return resultSize;
    }

    @Override
    public final Object clone() {
        return duplicate();
    }
    public final SizeBuilder mergeFrom(Size other) {
        return applyFrom(other);
    }
    public final Size buildMessage() {
        return toMessage();
    }
}
