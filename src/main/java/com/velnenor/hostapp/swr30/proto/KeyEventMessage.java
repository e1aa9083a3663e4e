/*
 * Holds a key event of three optional fields: a key, a press type and a count. b() sums the sizes
 * of the fields whose presentFields bit is set and caches the total. a(g) first calls b() and then
 * writes those fields as numbers 1 to 3. KeyEventMessageBuilder builds instances.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.g;
import com.google.c.j;

import java.io.IOException;

public final class KeyEventMessage extends j {
    private static final KeyEventMessage DEFAULT_INSTANCE;
    public int count;
    public KeyCode key;
    public KeyPressType press;
    // Bit set of the fields that have been assigned.
    int presentFields;
    private byte memoizedInitialized;
    /**
     * Starts at -1 in both constructors, meaning the size has not been computed yet; once b() sets
     * it, it is never reset.
     */
    private int memoizedSerializedSize;

    private KeyEventMessage() {
        super((byte) 0);
        this.memoizedInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
    }

    KeyEventMessage(char c) {
        this();
    }

    private KeyEventMessage(byte b) {
        this.memoizedInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
    }

    public static KeyEventMessageBuilder newBuilder(KeyEventMessage prototype) {
        return new KeyEventMessageBuilder().mergeFrom(prototype);
    }

    public static KeyEventMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static KeyEventMessageBuilder newBuilder() {
        return new KeyEventMessageBuilder();
    }

    @Override
    public final void a(g output) throws IOException {
        // Fills the size cache before writing; the result is discarded here.
        b();
        if ((this.presentFields & 1) == 1) {
            output.c(1, this.key.number);
        }
        if ((this.presentFields & 2) == 2) {
            output.c(2, this.press.number);
        }
        if ((this.presentFields & 4) == 4) {
            // count is written with output.b and sized with g.e, unlike the enum fields, which use
            // output.c and g.f on their number.
            output.b(3, this.count);
        }
    }

    @Override
    public final int b() {
        int size = this.memoizedSerializedSize;
        if (size == -1) {
            size = 0;
            if ((this.presentFields & 1) == 1) {
                // Example: with only key set, size is g.f(1, key.number), and bits 2 and 4 add
                // nothing.
                size = g.f(1, this.key.number) + 0;
            }
            if ((this.presentFields & 2) == 2) {
                int i;
                i = this.press.number;
                size += g.f(2, i);
            }
            if ((this.presentFields & 4) == 4) {
                int i2 = this.count;
                size += g.e(3, i2);
            }
            this.memoizedSerializedSize = size;
        }
        return size;
    }

    /**
     * True only when bit 4 is set, even if count is 0; the builder's mergeFrom uses it to decide
     * whether to copy count.
     */
    public final boolean hasCount() {
        return (this.presentFields & 4) == 4;
    }

    static {
        // With presentFields at 0, the default instance has size 0 and writes nothing.
        DEFAULT_INSTANCE = new KeyEventMessage((byte) 0);
        DEFAULT_INSTANCE.key = KeyCode.KEY_MAIN;
        DEFAULT_INSTANCE.press = KeyPressType.SHORT_PRESS;
        DEFAULT_INSTANCE.count = 0;
    }
}
