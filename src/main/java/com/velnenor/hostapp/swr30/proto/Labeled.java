/*
 * Labeled has two optional fields: text and enabled. bits records which ones were set (bit 1 for
 * text, bit 2 for enabled). a(gVar) and b() include a field only when its bit is set. This means a
 * field explicitly set to "" or false is still included. text is kept as an Object so it can hold
 * either a String or a com.google.c.d.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

public final class Labeled extends com.google.c.j {
    private static final Labeled DEFAULT_INSTANCE = new Labeled((byte) 0);
    public byte memoizedIsInitialized = -1;
    private int memoizedSize = -1;
    int bits;
    Object text;
    boolean enabled;
    private Labeled() {
        super((byte) 0);
    }
    private Labeled(byte b) {
    }
    Labeled(char c) {
        this();
    }
    public static Labeled getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    public static LabeledBuilder newBuilderFrom(Labeled coupon) { return LabeledBuilder.create().mergeFrom(coupon); }
    public static LabeledBuilder newBuilder() { return LabeledBuilder.create(); }
    /**
     * On the first call with a String, the converted value replaces the String in text, so later
     * calls skip the conversion. The same field may therefore change type after it is built.
     */
    private com.google.c.d getTextBytes() {
        Object obj = this.text;
        if (obj instanceof String) {
            com.google.c.d a2 = com.google.c.d.a((String) obj);
            this.text = a2;
            return a2;
        }
        return (com.google.c.d) obj;
    }
    @Override
    public final void a(com.google.c.g gVar) throws IOException {
        b();
        if ((this.bits & 1) == 1) {
            gVar.a(1, getTextBytes());
        }
        if ((this.bits & 2) == 2) {
            gVar.a(2, this.enabled);
        }
    }
    @Override
    public final int b() {
        // Example: only enabled set (bits = 2) gives com.google.c.g.b(2) + 1; only text set gives
        // com.google.c.g.b(1, textBytes). The default instance has bits 0, so its size is 0.
        int i = this.memoizedSize;
        if (i == -1) {
            int i2 = 0;
            if ((this.bits & 1) == 1) {
                i2 = 0 + com.google.c.g.b(1, getTextBytes());
            }
            int i3 = i2;
            if ((this.bits & 2) == 2) {
                i3 += com.google.c.g.b(2) + 1;
            }
            i = i3;
            this.memoizedSize = i3;
        }
        return i;
    }
    static {
        DEFAULT_INSTANCE.text = "";
        DEFAULT_INSTANCE.enabled = false;
    }
    public static LabeledBuilder newBuilder(Labeled prototype) {
        return newBuilderFrom(prototype);
    }
}
