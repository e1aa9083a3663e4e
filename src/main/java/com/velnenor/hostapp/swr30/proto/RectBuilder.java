/*
 * Builds Rect messages from setters, from another Rect via applyFrom, or from tagged input in
 * readFrom, tracking the presence of left, top and visible in flags bits 1, 2 and 4. toMessage
 * copies both values and bits into a new Rect, and duplicate copies a builder by round-tripping
 * through a message.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.b;
import com.google.c.f;
import com.google.c.i;
import com.google.c.k;
import com.google.c.p;
import java.io.IOException;

public final class RectBuilder extends k {
    private int flags;
    private int left;
    private int top;
    private boolean visible;

    RectBuilder() {
    }

    /**
     * Tags 8, 16 and 24 are fields 1 to 3 as Rect.a writes them. Reading stops at tag 0 or at an
     * unknown tag that cannot be skipped, and a repeated tag overwrites the earlier value.
     */
    private RectBuilder readFrom(f stream) throws IOException {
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
                    this.visible = stream.b();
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

    private RectBuilder duplicate() {
        return new RectBuilder().applyFrom(toMessage());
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

    public final RectBuilder setLeft(int value) {
        this.flags |= 1;
        this.left = value;
        return this;
    }

    /**
     * Copies only the fields whose bits are set in other, and skips the default instance. For
     * example, other with bits 1 and 4 set overwrites left and visible and leaves top and its bit
     * as they were.
     */
    public final RectBuilder applyFrom(Rect other) {
        boolean z = true;
        if (other != Rect.getDefaultInstance()) {
            if ((other.flags & 1) == 1) {
                setLeft(other.left);
            }
            if ((other.flags & 2) == 2) {
                setTop(other.top);
            }
            if ((other.flags & 4) != 4) {
                z = false;
            }
            if (z) {
                setVisible(other.visible);
            }
        }
        return this;
    }

    public final RectBuilder setVisible(boolean value) {
        this.flags |= 4;
        this.visible = value;
        return this;
    }

    public final RectBuilder setTop(int value) {
        this.flags |= 2;
        this.top = value;
        return this;
    }

    /**
     * hasBits0 starts at 1 and is cleared when bit 1 is clear, so the result reproduces bits 1, 2
     * and 4. A value whose bit is clear is still copied but is not written on serialization.
     */
    public final Rect toMessage() {
        int hasBits0 = 1;
        Rect resultRect = new Rect('\0');
        int from_bitField0_ = this.flags;
        if ((from_bitField0_ & 1) != 1) {
            hasBits0 = 0;
        }
        resultRect.left = this.left;
        if ((from_bitField0_ & 2) == 2) {
            hasBits0 |= 2;
        }
        resultRect.top = this.top;
        if ((from_bitField0_ & 4) == 4) {
            hasBits0 |= 4;
        }
        resultRect.visible = this.visible;
        resultRect.flags = hasBits0;
        return resultRect;
    }

    @Override
    public final Object clone() {
        return duplicate();
    }
}
