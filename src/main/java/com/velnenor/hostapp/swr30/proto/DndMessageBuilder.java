/*
 * Collects the do-not-disturb values and their presence bits from setters, from another
 * DndMessage, or from wire input. buildPartial copies the values and bits into a new DndMessage.
 * copy(), clone(), and the overrides without input return a separate builder with the same state;
 * the overrides taking input merge from the stream into this builder.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

/**
 * Builder for DndMessage. A setter marks its field present, so 0 or false is written too.
 */
public final class DndMessageBuilder extends com.google.c.k {
    private int bitField0;
    private boolean enabled;
    private int startMinutes;
    private int endMinutes;

    DndMessageBuilder() {
    }

    private DndMessageBuilder mergeFrom(com.google.c.f input) throws IOException {
        while (true) {
            // Tags follow the protobuf scheme of field number times 8 plus wire type 0, so 8, 16
            // and 24 stand for fields 1, 2 and 3. A tag of 0 returns.
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    bitField0 |= 0x1;
                    enabled = input.b();
                    break;
                case 16:
                    bitField0 |= 0x2;
                    startMinutes = input.e();
                    break;
                case 24:
                    bitField0 |= 0x4;
                    endMinutes = input.e();
                    break;
                default:
                    // Any other tag goes to input.b(tag). A false result stops reading and returns
                    // the builder as filled so far.
                    if (!input.b(tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public final DndMessageBuilder mergeFrom(DndMessage other) {
        // Merging the shared default instance does nothing. Otherwise only fields whose bit is set
        // are copied, so fields absent in other keep this builder's values.
        if (other == DndMessage.getDefaultInstance()) {
            return this;
        }
        if ((other.bitField0 & 0x1) == 0x1) {
            setEnabled(other.enabled);
        }
        if ((other.bitField0 & 0x2) == 0x2) {
            setStartMinutes(other.startMinutes);
        }
        if ((other.bitField0 & 0x4) == 0x4) {
            setEndMinutes(other.endMinutes);
        }
        return this;
    }

    public final DndMessageBuilder setEnabled(boolean value) {
        bitField0 |= 0x1;
        enabled = value;
        return this;
    }

    public final DndMessageBuilder setStartMinutes(int value) {
        bitField0 |= 0x2;
        startMinutes = value;
        return this;
    }

    public final DndMessageBuilder setEndMinutes(int value) {
        bitField0 |= 0x4;
        endMinutes = value;
        return this;
    }

    public final DndMessage buildPartial() {
        // Presence is not checked, so an unset field arrives as false or 0 with its bit clear.
        // build() does the same.
        DndMessage result = new DndMessage('\0');
        result.enabled = enabled;
        result.startMinutes = startMinutes;
        result.endMinutes = endMinutes;
        result.bitField0 = bitField0;
        return result;
    }

    public final DndMessage build() {
        return buildPartial();
    }

    private DndMessageBuilder copy() {
        // The copy goes through buildPartial and mergeFrom, so only fields with a presence bit
        // carry over.
        return new DndMessageBuilder().mergeFrom(buildPartial());
    }

    @Override
    public final Object clone() {
        return copy();
    }

    @Override
    public final com.google.c.b a() {
        return copy();
    }

    @Override
    public final com.google.c.b a(com.google.c.f input, com.google.c.i extensionRegistry) throws IOException {
        return mergeFrom(input);
    }

    @Override
    public final com.google.c.k b() {
        return copy();
    }

    @Override
    public final com.google.c.p b(com.google.c.f input, com.google.c.i extensionRegistry) throws IOException {
        return mergeFrom(input);
    }
}
