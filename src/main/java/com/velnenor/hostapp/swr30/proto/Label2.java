/*
 * Message with one string field 1, present when flag bit 1 is set. The name is held as a String
 * until writing or sizing converts it to the d form, which is then stored back in the field. a()
 * calls b() first so the size is cached, then writes the field if its bit is set. Builders come
 * from TextMessageBuilder, and the default instance has an empty name and no flags set.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.d;
import com.google.c.g;
import com.google.c.j;

import java.io.IOException;

public final class Label2 extends j {

    // Holds either a String or its UTF-8 bytes.
    Object name;

    /**
     * Bit 1 marks name as present.
     */
    int flags;
    private static final Label2 defaultInstance;

    private Label2() {
        super((byte) 0);
    }

    // Only used for the default instance; its fields are set in the static initializer.
    private Label2(byte noInit) {
    }

    static {
        defaultInstance = new Label2((byte) 0);
        defaultInstance.name = "";
    }

    public static Label2 getDefaultInstance() {
        return defaultInstance;
    }

    public static TextMessageBuilder newBuilder() {
        return TextMessageBuilder.access$500();
    }

    public static TextMessageBuilder toBuilder(Label2 label2) {
        return TextMessageBuilder.access$500()
                                 .mergeFrom(label2);
    }

    Label2(char c) {
        this();
    }

    public byte memoizedIsInitialized = -1;
    private int serializedSize = -1;

    @Override
    public final void a(g output) throws IOException {
        b();
        if ((this.flags & 1) == 1) output.a(1, getNameBytes());
    }

    @Override
    public final int b() {
        int size = serializedSize;
        if (size != -1) return size;

        size = 0;
        if ((flags & 1) == 1) {
            size += g.b(1, getNameBytes());
        }
        serializedSize = size;
        return size;
    }

    /**
     * Converts once and keeps the converted object in name for later calls.
     */
    private d getNameBytes() {
        Object obj = this.name;

        if (obj instanceof String) {
            d b = d.a((String) obj);
            this.name = b;
            return b;
        }
        return (d) obj;
    }
    public static TextMessageBuilder newBuilder(Label2 prototype) {
        return toBuilder(prototype);
    }
}
