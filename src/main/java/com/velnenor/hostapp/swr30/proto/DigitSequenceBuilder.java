/*
 * Collects the fields of a DigitSequence from setters, from another message via applyFrom, or from
 * tagged input in mergeFromStream. toMessage, build and buildMessage all return the same result.
 * Bits 1, 2, 4 and 8 of flags mark state, format, dpiX and dpiY as set. Bits 16 and 32 mark that
 * pages and extras are this builder's own ArrayLists. Both lists are shared copy-on-write:
 * toMessage and applyFrom hand them across uncopied, and the ensure methods copy before any add.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.b;
import com.google.c.f;
import com.google.c.i;
import com.google.c.k;
import com.google.c.p;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DigitSequenceBuilder extends k {
    private int dpiX;
    private int dpiY;
    public List<com.google.c.d> extras = Collections.emptyList();
    private ColorMode format = ColorMode.BLACK_WHITE_1BIT_PADDED;
    private int flags;
    private List<Size> pages = Collections.emptyList();
    private StateKind state = StateKind.UNINITIALIZED_STATE;

    DigitSequenceBuilder() {
    }

    /**
     * Reads tags until tag 0 or an unknown tag that cannot be skipped. Each tag is the field
     * number times 8 plus a wire type, matching DigitSequence.a. Tags 8, 16, 24 and 32 are fields
     * 1 to 4, 82 is field 10 (10×8+2) and 90 is field 11 (11×8+2). Scalar fields overwrite earlier
     * values, and repeated fields append.
     */
    private DigitSequenceBuilder mergeFromStream(f stream, i extensionRegistry) throws IOException {
        while (true) {
            int tag = stream.a();
            SizeBuilder size;
            StateKind value;
            ColorMode value2;
            switch (tag) {
                case 0:
                    break;
                case 8:
                    value = StateKind.valueOf(stream.e());
                    if (value != null) {
                        this.flags |= 1;
                        this.state = value;
                    }
                    continue;
                case 16:
                    // ColorMode.fromNumber accepts only 0, so any other number leaves format and
                    // bit 2 unchanged.
                    value2 = ColorMode.fromNumber(stream.e());
                    if (value2 != null) {
                        this.flags |= 2;
                        this.format = value2;
                    }
                    continue;
                // Integer fields are stored as read and marked present whatever their value,
                // including zero or negative.
                case 24:
                    this.flags |= 4;
                    this.dpiX = stream.e();
                    continue;
                case 32:
                    this.flags |= 8;
                    this.dpiY = stream.e();
                    continue;
                case 82:
                    // The nested Size is parsed into its own SizeBuilder and goes through
                    // addPages, so the null check and the ownership check both apply.
                    size = Size.newBuilder();
                    stream.a(size, extensionRegistry);
                    addPages(size.toMessage());
                    continue;
                case 90:
                    ensureExtrasMutable();
                    this.extras.add(stream.d());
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
     * If bit 32 is clear, the current list may be empty, shared or unmodifiable, so it is copied
     * once and the bit is set.
     */
    public final void ensureExtrasMutable() {
        if ((this.flags & 32) != 32) {
            this.extras = new ArrayList<>(this.extras);
            this.flags |= 32;
        }
    }

    private void ensurePagesMutable() {
        if ((this.flags & 16) != 16) {
            this.pages = new ArrayList<>(this.pages);
            this.flags |= 16;
        }
    }

    /**
     * Merges a message built from the current fields into a new builder. As a side effect of
     * toMessage, both builders then share the page and extras lists until either adds to them.
     */
    private DigitSequenceBuilder duplicate() {
        return new DigitSequenceBuilder().applyFrom(toMessage());
    }

    @Override
    public final b a() {
        return duplicate();
    }

    @Override
    public final b a(f stream, i extensionRegistry) throws IOException {
        return mergeFromStream(stream, extensionRegistry);
    }

    /**
     * Merges only the fields whose presence bits are set in other, overwriting this builder's
     * values, and appends to the lists; the default instance changes nothing. For example, if
     * other has only bit 4 set with dpiX 300, only dpiX and bit 4 change here.
     */
    public final DigitSequenceBuilder applyFrom(DigitSequence other) {
        boolean z = true;
        if (other != DigitSequence.getDefaultInstance()) {
            boolean z2;
            if ((other.flags & 1) == 1) {
                z2 = true;
            } else {
                z2 = false;
            }
            if (z2) {
                setState(other.state);
            }
            if ((other.flags & 2) == 2) {
                z2 = true;
            } else {
                z2 = false;
            }
            if (z2) {
                ColorMode value = other.format;
                if (value == null) {
                    throw new NullPointerException();
                }
                this.flags |= 2;
                this.format = value;
            }
            if ((other.flags & 4) == 4) {
                z2 = true;
            } else {
                z2 = false;
            }
            if (z2) {
                setDpiX(other.dpiX);
            }
            if ((other.flags & 8) != 8) {
                z = false;
            }
            if (z) {
                setDpiY(other.dpiY);
            }
            if (!other.pages.isEmpty()) {
                // With no pages of its own, this builder adopts other's list and clears bit 16, so
                // the next add copies it. Otherwise it takes ownership of its own list and
                // appends.
                if (this.pages.isEmpty()) {
                    this.pages = other.pages;
                    this.flags &= -17;
                } else {
                    ensurePagesMutable();
                    this.pages.addAll(other.pages);
                }
            }
            if (!other.extras.isEmpty()) {
                if (this.extras.isEmpty()) {
                    this.extras = other.extras;
                    this.flags &= -33;
                } else {
                    ensureExtrasMutable();
                    this.extras.addAll(other.extras);
                }
            }
        }
        return this;
    }

    public final DigitSequenceBuilder setState(StateKind value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.flags |= 1;
        this.state = value;
        return this;
    }

    @Override
    public final k b() {
        return duplicate();
    }

    @Override
    public final p b(f stream, i extensionRegistry) throws IOException {
        return mergeFromStream(stream, extensionRegistry);
    }

    public final DigitSequenceBuilder setDpiY(int value) {
        this.flags |= 8;
        this.dpiY = value;
        return this;
    }

    /**
     * Copies the values and presence bits 1 to 8 into a new DigitSequence, leaving out bits 16 and
     * 32. Owned lists are wrapped unmodifiable and marked not owned, so the message shares them
     * and the builder copies on its next add.
     */
    public final DigitSequence toMessage() {
        int hasBits0 = 1;
        DigitSequence resultDigitSequence = new DigitSequence('\0');
        int from_bitField0_ = this.flags;
        if ((from_bitField0_ & 1) != 1) {
            hasBits0 = 0;
        }
        resultDigitSequence.state = this.state;
        if ((from_bitField0_ & 2) == 2) {
            hasBits0 |= 2;
        }
        resultDigitSequence.format = this.format;
        if ((from_bitField0_ & 4) == 4) {
            hasBits0 |= 4;
        }
        resultDigitSequence.dpiX = this.dpiX;
        if ((from_bitField0_ & 8) == 8) {
            hasBits0 |= 8;
        }
        resultDigitSequence.dpiY = this.dpiY;
        if ((this.flags & 16) == 16) {
            this.pages = Collections.unmodifiableList(this.pages);
            this.flags &= -17;
        }
        resultDigitSequence.pages = this.pages;
        if ((this.flags & 32) == 32) {
            this.extras = Collections.unmodifiableList(this.extras);
            this.flags &= -33;
        }
        resultDigitSequence.extras = this.extras;
        resultDigitSequence.flags = hasBits0;
        return resultDigitSequence;
    }

    @Override
    public final Object clone() {
        return duplicate();
    }

    public final DigitSequenceBuilder setDpiX(int value) {
        this.flags |= 4;
        this.dpiX = value;
        return this;
    }

    /**
     * Null is rejected before the list is touched.
     */
    public final DigitSequenceBuilder addPages(Size value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensurePagesMutable();
        this.pages.add(value);
        return this;
    }
    public final DigitSequenceBuilder mergeFrom(DigitSequence other) {
        return applyFrom(other);
    }
    public final DigitSequence buildMessage() {
        return toMessage();
    }

    /**
     * These forwarders give other names to existing calls: setVisibleDigitIndex sets dpiX,
     * setStartIndex sets dpiY, addSize adds a page, ensureImagesIsMutable readies extras, and
     * build returns toMessage.
     */
    public final DigitSequenceBuilder setVisibleDigitIndex(int value) {
        return setDpiX(value);
    }

    public final DigitSequenceBuilder setStartIndex(int value) {
        return setDpiY(value);
    }

    public final DigitSequenceBuilder addSize(Size value) {
        return addPages(value);
    }

    public final void ensureImagesIsMutable() {
        ensureExtrasMutable();
    }

    public final DigitSequence build() {
        return toMessage();
    }
}
