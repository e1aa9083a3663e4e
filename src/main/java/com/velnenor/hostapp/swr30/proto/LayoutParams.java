/*
 * Holds ten integer layout settings: minimum width and height, weight, gravity, four paddings and
 * two margins. a writes each setting whose bit is set as a numbered field, using fields 1 to 6 and
 * 10 to 13. b computes the encoded size once and caches it, and a calls b before writing.
 * Instances come from LayoutParamsBuilder, and the default instance has every value at 0 and no
 * bits set.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.g;
import com.google.c.j;
import java.io.IOException;

public final class LayoutParams extends j {
    private static final LayoutParams DEFAULT_INSTANCE = new LayoutParams((byte) 0);
    /**
     * Presence mask: 1 minWidth, 2 minHeight, 4 weight, 8 gravity, 16, 32, 64 and 128 paddingLeft,
     * paddingTop, paddingRight and paddingBottom, 256 and 512 marginLeft and marginTop.
     */
    int bits;
    public int gravity;
    int marginLeft;
    int marginTop;
    public int minHeight;
    public int minWidth;
    int paddingBottom;
    int paddingLeft;
    int paddingRight;
    public int paddingTop;
    public int weight;
    /**
     * -1 means not yet computed. Changes to the public fields made after b has run are not
     * reflected in the cached size.
     */
    private int memoizedSize = -1;
    /**
     * -1 until LayoutParamsBuilder.build marks it 1.
     */
    byte initialized = -1;

    private LayoutParams() {
        super((byte) 0);
    }

    // Used only for the default instance.
    private LayoutParams(byte unused) {
    }

    LayoutParams(char unused) {
        this();
    }

    public static LayoutParamsBuilder newBuilderFrom(LayoutParams layoutParams) {
        // Returns a builder seeded with every flagged field of layoutParams. Passing the default
        // instance gives an empty builder.
        return new LayoutParamsBuilder().mergeFromDimensions(layoutParams);
    }

    public static LayoutParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final void a(g output) throws IOException {
        boolean hasMinHeight = true;
        b();
        if ((this.bits & 1) == 1) {
            output.b(1, this.minWidth);
        }
        if ((this.bits & 2) != 2) {
            hasMinHeight = false;
        }
        if (hasMinHeight) {
            output.b(2, this.minHeight);
        }
        if ((this.bits & 4) == 4) {
            // weight and gravity are written with output.a and sized with g.d, while every other
            // field uses output.b and g.e.
            output.a(3, this.weight);
        }
        if ((this.bits & 8) == 8) {
            output.a(4, this.gravity);
        }
        if ((this.bits & 16) == 16) {
            output.b(5, this.paddingLeft);
        }
        if ((this.bits & 32) == 32) {
            output.b(6, this.paddingTop);
        }
        if ((this.bits & 64) == 64) {
            output.b(10, this.paddingRight);
        }
        if ((this.bits & 128) == 128) {
            output.b(11, this.paddingBottom);
        }
        if ((this.bits & 256) == 256) {
            output.b(12, this.marginLeft);
        }
        if ((this.bits & 512) == 512) {
            output.b(13, this.marginTop);
        }
    }

    @Override
    public final int b() {
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        i = 0;
        // Example: with only minWidth and marginTop set, the size is g.e(1, minWidth) plus g.e(13,
        // marginTop).
        if ((this.bits & 1) == 1) {
            i = g.e(1, this.minWidth) + 0;
        }
        if ((this.bits & 2) == 2) {
            i += g.e(2, this.minHeight);
        }
        if ((this.bits & 4) == 4) {
            i += g.d(3, this.weight);
        }
        if ((this.bits & 8) == 8) {
            i += g.d(4, this.gravity);
        }
        if ((this.bits & 16) == 16) {
            i += g.e(5, this.paddingLeft);
        }
        if ((this.bits & 32) == 32) {
            i += g.e(6, this.paddingTop);
        }
        if ((this.bits & 64) == 64) {
            i += g.e(10, this.paddingRight);
        }
        if ((this.bits & 128) == 128) {
            i += g.e(11, this.paddingBottom);
        }
        if ((this.bits & 256) == 256) {
            i += g.e(12, this.marginLeft);
        }
        if ((this.bits & 512) == 512) {
            i += g.e(13, this.marginTop);
        }
        this.memoizedSize = i;
        return i;
    }

    static {
        // Runs after DEFAULT_INSTANCE is built. The int fields already start at 0, so these
        // assignments leave the values unchanged.
        DEFAULT_INSTANCE.minWidth = 0;
        DEFAULT_INSTANCE.minHeight = 0;
        DEFAULT_INSTANCE.weight = 0;
        DEFAULT_INSTANCE.gravity = 0;
        DEFAULT_INSTANCE.paddingLeft = 0;
        DEFAULT_INSTANCE.paddingTop = 0;
        DEFAULT_INSTANCE.paddingRight = 0;
        DEFAULT_INSTANCE.paddingBottom = 0;
        DEFAULT_INSTANCE.marginLeft = 0;
        DEFAULT_INSTANCE.marginTop = 0;
    }

    public static LayoutParamsBuilder newBuilder() {
        return new LayoutParamsBuilder();
    }
}
