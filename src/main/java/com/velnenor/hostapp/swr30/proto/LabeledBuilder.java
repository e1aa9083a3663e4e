/*
 * LabeledBuilder gathers text and enabled values, then copies them into a new Labeled in build().
 * Values come from setters, from parsing fVar, or from merging another Labeled. Each path sets the
 * same presence bit: bit 1 for text and bit 2 for enabled. That bit, not the value, decides
 * whether the built Labeled includes the field.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

public final class LabeledBuilder extends com.google.c.k {
    private Object text;
    private boolean enabled;
    /**
     * text starts as "" with bit 1 clear, so a fresh builder builds a Labeled whose text is "" but
     * which leaves text out.
     */
    LabeledBuilder() { this.text = ""; }
    static LabeledBuilder create() { return new LabeledBuilder(); }
    @Override
    public final com.google.c.b a(com.google.c.f fVar, com.google.c.i iVar) throws IOException { return mergeFrom(fVar); }
    @Override
    public final com.google.c.p b(com.google.c.f fVar, com.google.c.i iVar) throws IOException { return mergeFrom(fVar); }
    @Override
    public final Object clone() { return copy(); }
    private LabeledBuilder copy() { return new LabeledBuilder().mergeFrom(build()); }
    @Override
    public final com.google.c.b a() { return copy(); }
    /**
     * text takes fVar.d() unconverted, as an Object, so after parsing it need not be a String.
     */
    private LabeledBuilder mergeFrom(com.google.c.f fVar) throws IOException {
        while (true) {
            int o = fVar.a();
            switch (o) {
                case 0:
                    return this;
                // The presence bit is set before the read, and a read that throws leaves it set.
                case 10:
                    this.bits |= 1;
                    this.text = fVar.d();
                    break;
                case 16:
                    this.bits |= 2;
                    this.enabled = fVar.b();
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
    private int bits;
    public final LabeledBuilder mergeFrom(Labeled coupon) {
        if (coupon == Labeled.getDefaultInstance()) {
            return this;
        }
        // A text value that is not a String is converted with dVar.b() for the setter. The result
        // is written back into the source Labeled only when com.google.c.l.a(dVar) is true, so
        // later merges can reuse the String.
        if ((coupon.bits & 1) == 1) {
            Object obj = coupon.text;
            String str = null;
            if (obj instanceof String) {
                str = (String) obj;
            } else {
                com.google.c.d dVar = (com.google.c.d) obj;
                String b2 = dVar.b();
                str = b2;
                if (com.google.c.l.a(dVar)) {
                    coupon.text = b2;
                }
            }
            setText(str);
        }
        if ((coupon.bits & 2) == 2) {
            setEnabled(coupon.enabled);
        }
        return this;
    }
    public final LabeledBuilder setText(String str) {
        if (str == null) {
            throw new NullPointerException();
        }
        this.bits |= 1;
        this.text = str;
        return this;
    }
    public final LabeledBuilder setEnabled(boolean z) {
        this.bits |= 2;
        this.enabled = z;
        return this;
    }
    /**
     * Values are copied whether or not their bits are set; only the bits decide presence. Example:
     * setEnabled(false) gives bits = 2, so the built Labeled still includes enabled as false.
     */
    public final Labeled build() {
        Labeled coupon;
        coupon = new Labeled('\0');
        final int i = this.bits;
        int i2 = 0;
        if ((i & 1) == 1) {
            i2 = 0 | 1;
        }
        coupon.text = this.text;
        if ((i & 2) == 2) {
            i2 |= 2;
        }
        coupon.enabled = this.enabled;
        coupon.bits = i2;
        return coupon;
    }
    public final Labeled buildPartial() {
        return build();
    }
}
