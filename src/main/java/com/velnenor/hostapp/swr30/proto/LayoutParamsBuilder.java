/*
 * Collects the ten LayoutParams settings from setters, from another LayoutParams through
 * mergeFromDimensions, or from an encoded stream through mergeFrom. It produces LayoutParams
 * through buildPartial, or through build, which adds the initialized check. Its bits use the same
 * layout as LayoutParams.bits, so buildPartial copies the mask bit for bit. copyBuilder, used by
 * a, b and clone, returns a separate builder holding the same flagged values. Several setters
 * store into another field than their name suggests, so check which field and bit each one writes.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.b;
import com.google.c.f;
import com.google.c.i;
import com.google.c.k;
import com.google.c.p;
import com.google.c.q;
import java.io.IOException;

public final class LayoutParamsBuilder extends k {
    private int bits;
    private int gravity;
    private int marginLeft;
    private int marginTop;
    private int minHeight;
    private int minWidth;
    private int paddingBottom;
    private int paddingLeft;
    private int paddingRight;
    private int paddingTop;
    private int weight;

    LayoutParamsBuilder() {
    }

    // Reads fields until the end tag or an unknown field that cannot be skipped.
    private LayoutParamsBuilder mergeFrom(f input) throws IOException {
        while (true) {
            int tag = input.a();
            // Cases follow the fields written by LayoutParams.a. 8 through 48 fill minWidth
            // through paddingTop, and 80 through 104 fill paddingRight through marginTop, each
            // setting its bit. A value seen twice keeps the last one.
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.bits |= 1;
                    this.minWidth = input.e();
                    break;
                case 16:
                    this.bits |= 2;
                    this.minHeight = input.e();
                    break;
                case 24:
                    this.bits |= 4;
                    this.weight = input.e();
                    break;
                case 32:
                    this.bits |= 8;
                    this.gravity = input.e();
                    break;
                case 40:
                    this.bits |= 16;
                    this.paddingLeft = input.e();
                    break;
                case 48:
                    this.bits |= 32;
                    this.paddingTop = input.e();
                    break;
                case 80:
                    this.bits |= 64;
                    this.paddingRight = input.e();
                    break;
                case 88:
                    this.bits |= 128;
                    this.paddingBottom = input.e();
                    break;
                case 96:
                    this.bits |= 256;
                    this.marginLeft = input.e();
                    break;
                case 104:
                    this.bits |= 512;
                    this.marginTop = input.e();
                    break;
                default:
                    if (!input.b(tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    private LayoutParamsBuilder copyBuilder() {
        // buildPartial takes a snapshot of the values and the mask, and merging that snapshot into
        // a fresh builder carries over only the flagged fields.
        return new LayoutParamsBuilder().mergeFromDimensions(buildPartial());
    }

    @Override
    public final b a() {
        return copyBuilder();
    }

    @Override
    public final b a(f input, i extensionRegistry) throws IOException {
        return mergeFrom(input);
    }

    public final LayoutParamsBuilder setWeight(int i) {
        this.bits |= 4;
        this.weight = i;
        return this;
    }

    /**
     * Copies each field whose bit is set in layoutParams and sets the same bit here. Fields unset
     * in layoutParams leave this builder's values alone. Example: this builder has weight 1, and
     * layoutParams sets only weight 3 and gravity 5, so the result has weight 3 and gravity 5.
     */
    public final LayoutParamsBuilder mergeFromDimensions(LayoutParams layoutParams) {
        boolean hasMarginTop = true;
        // The identity check skips the shared default, which has no bits set, so merging it would
        // change nothing anyway.
        if (layoutParams != LayoutParams.getDefaultInstance()) {
            if ((layoutParams.bits & 1) == 1) {
                int minWidth = layoutParams.minWidth;
                this.bits |= 1;
                this.minWidth = minWidth;
            }
            if ((layoutParams.bits & 2) == 2) {
                int minHeight = layoutParams.minHeight;
                this.bits |= 2;
                this.minHeight = minHeight;
            }
            if ((layoutParams.bits & 4) == 4) {
                setWeight(layoutParams.weight);
            }
            if ((layoutParams.bits & 8) == 8) {
                setGravity(layoutParams.gravity);
            }
            if ((layoutParams.bits & 16) == 16) {
                setPaddingLeft(layoutParams.paddingLeft);
            }
            if ((layoutParams.bits & 32) == 32) {
                setPaddingTop(layoutParams.paddingTop);
            }
            if ((layoutParams.bits & 64) == 64) {
                setPaddingRight(layoutParams.paddingRight);
            }
            if ((layoutParams.bits & 128) == 128) {
                setPaddingBottom(layoutParams.paddingBottom);
            }
            if ((layoutParams.bits & 256) == 256) {
                setMarginLeft(layoutParams.marginLeft);
            }
            if ((layoutParams.bits & 512) != 512) {
                hasMarginTop = false;
            }
            if (hasMarginTop) {
                setMarginTop(layoutParams.marginTop);
            }
        }
        return this;
    }

    @Override
    public final k b() {
        return copyBuilder();
    }

    @Override
    public final p b(f input, i extensionRegistry) throws IOException {
        return mergeFrom(input);
    }

    public final LayoutParamsBuilder setGravity(int i) {
        this.bits |= 8;
        this.gravity = i;
        return this;
    }

    public final LayoutParams build() {
        boolean valid = true;
        // A LayoutParams fresh from buildPartial always starts with initialized -1, so build marks
        // it 1 and returns it. Any value other than -1 or 1 throws q.
        LayoutParams params = buildPartial();
        byte initialized = params.initialized;
        if (initialized != (byte) -1) {
            if (initialized != (byte) 1) {
                valid = false;
            }
        } else {
            params.initialized = (byte) 1;
        }
        if (valid) {
            return params;
        }
        throw new q();
    }

    public final LayoutParamsBuilder setPaddingLeft(int i) {
        this.bits |= 16;
        this.paddingLeft = i;
        return this;
    }

    public final LayoutParams buildPartial() {
        int finalBits;
        // Every value is copied even when its bit is clear, and builder bit n becomes message bit
        // n. For example, builder bits 5 (minWidth and weight) give LayoutParams.bits 5.
        int messageBits = 1;
        LayoutParams layoutParams = new LayoutParams('\0');
        int builderBits = this.bits;
        if ((builderBits & 1) != 1) {
            messageBits = 0;
        }
        layoutParams.minWidth = this.minWidth;
        if ((builderBits & 2) == 2) {
            messageBits |= 2;
        }
        layoutParams.minHeight = this.minHeight;
        if ((builderBits & 4) == 4) {
            messageBits |= 4;
        }
        layoutParams.weight = this.weight;
        if ((builderBits & 8) == 8) {
            messageBits |= 8;
        }
        layoutParams.gravity = this.gravity;
        if ((builderBits & 16) == 16) {
            messageBits |= 16;
        }
        layoutParams.paddingLeft = this.paddingLeft;
        if ((builderBits & 32) == 32) {
            messageBits |= 32;
        }
        layoutParams.paddingTop = this.paddingTop;
        if ((builderBits & 64) == 64) {
            messageBits |= 64;
        }
        layoutParams.paddingRight = this.paddingRight;
        if ((builderBits & 128) == 128) {
            messageBits |= 128;
        }
        layoutParams.paddingBottom = this.paddingBottom;
        if ((builderBits & 256) == 256) {
            messageBits |= 256;
        }
        layoutParams.marginLeft = this.marginLeft;
        if ((builderBits & 512) == 512) {
            finalBits = messageBits | 512;
        } else {
            finalBits = messageBits;
        }
        layoutParams.marginTop = this.marginTop;
        layoutParams.bits = finalBits;
        return layoutParams;
    }

    public final LayoutParamsBuilder setPaddingTop(int i) {
        this.bits |= 32;
        this.paddingTop = i;
        return this;
    }

    public final LayoutParamsBuilder setPaddingRight(int i) {
        this.bits |= 64;
        this.paddingRight = i;
        return this;
    }

    public final LayoutParamsBuilder setPaddingBottom(int i) {
        this.bits |= 128;
        this.paddingBottom = i;
        return this;
    }

    public final LayoutParamsBuilder setMarginLeft(int i) {
        this.bits |= 256;
        this.marginLeft = i;
        return this;
    }

    public final LayoutParamsBuilder setMarginTop(int i) {
        this.bits |= 512;
        this.marginTop = i;
        return this;
    }

    @Override
    public final Object clone() {
        return copyBuilder();
    }

    /**
     * setWidth and setHeight fill minWidth and minHeight, bits 1 and 2, written as fields 1 and 2.
     */
    public final LayoutParamsBuilder setWidth(int i) {
        this.bits |= 1;
        this.minWidth = i;
        return this;
    }

    public final LayoutParamsBuilder setHeight(int i) {
        this.bits |= 2;
        this.minHeight = i;
        return this;
    }

    /**
     * Stores into weight under bit 4.
     */
    public final LayoutParamsBuilder setOrientation(int i) {
        return setWeight(i);
    }

    /**
     * Stores into paddingRight under bit 64, written as field 10.
     */
    public final LayoutParamsBuilder setMarginRight(int i) {
        return setPaddingRight(i);
    }

    /**
     * Stores into paddingBottom under bit 128, written as field 11.
     */
    public final LayoutParamsBuilder setMarginBottom(int i) {
        return setPaddingBottom(i);
    }
}
