/*
 * Builds a RingingActionMessage from one optional action. parseFields and mergeFrom store an
 * action and mark bit 1, while the constructor only supplies the MUTE_RINGING default.
 * buildPartial copies action and that bit, and copyBuilder duplicates the builder through
 * buildPartial and mergeFrom.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.b;
import com.google.c.f;
import com.google.c.i;
import com.google.c.k;
import com.google.c.p;

import java.io.IOException;

public final class RingingActionMessageBuilder extends k {
    private RingingAction action;
    private int presentFields;

    RingingActionMessageBuilder() {
        this.action = RingingAction.MUTE_RINGING;
    }

    // Reads tagged fields until the end of input or a field that cannot be skipped.
    private RingingActionMessageBuilder parseFields(f input) throws IOException {
        RingingAction value;
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 pairs with field 1 as written by RingingActionMessage; a number other than
                // 1 or 2 is dropped, keeping the previous action and bit.
                case 8:
                    value = RingingAction.forNumber(input.e());
                    if (value != null) {
                        this.presentFields |= 1;
                        this.action = value;
                    }
                    break;
                default:
                    // Unrecognised tags go to input.b; true continues the loop and false returns
                    // the builder.
                    if (input.b(tag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    private RingingActionMessageBuilder copyBuilder() {
        return new RingingActionMessageBuilder().mergeFrom(buildPartial());
    }

    @Override
    public final b a() {
        return copyBuilder();
    }

    @Override
    public final b a(f input, i params) throws IOException {
        // params is ignored, and the action read replaces the current one.
        return parseFields(input);
    }

    public final RingingActionMessageBuilder mergeFrom(RingingActionMessage other) {
        // Copies nothing from the default instance or from any message whose bit 1 is clear, even
        // though action is non-null there.
        if (other != RingingActionMessage.getDefaultInstance() && (other.presentFields & 1) == 1) {
            if (other.action == null) {
                throw new NullPointerException();
            }
            this.action = other.action;
            this.presentFields |= 1;
        }
        return this;
    }

    @Override
    public final k b() {
        return copyBuilder();
    }

    @Override
    public final p b(f input, i params) throws IOException {
        return parseFields(input);
    }

    public final RingingActionMessage buildPartial() {
        RingingActionMessage result = new RingingActionMessage('\0');
        int fromBitField = 0;
        if ((this.presentFields & 1) == 1) {
            fromBitField = 0 | 1;
        }
        // action is always copied, but the message writes it only if bit 1 is carried over.
        result.action = this.action;
        result.presentFields = fromBitField;
        return result;
    }

    @Override
    public final Object clone() {
        return copyBuilder();
    }
}
