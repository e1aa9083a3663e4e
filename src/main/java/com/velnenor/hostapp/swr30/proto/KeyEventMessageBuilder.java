/*
 * Gathers key, press and count and produces a KeyEventMessage. parseFields and mergeFrom set a
 * value together with its bit in presentFields. buildPartial copies the values and the set bits,
 * and copyBuilder duplicates a builder by building a message and merging it back. Unset fields
 * keep the defaults KEY_MAIN, SHORT_PRESS and 0.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.b;
import com.google.c.f;
import com.google.c.i;
import com.google.c.k;
import com.google.c.p;

import java.io.IOException;

public final class KeyEventMessageBuilder extends k {
    private int count;
    private KeyCode key;
    private int presentFields;
    private KeyPressType press;

    /**
     * count is left at Java's default of 0, matching the message's default instance.
     */
    KeyEventMessageBuilder() {
        this.key = KeyCode.KEY_MAIN;
        this.press = KeyPressType.SHORT_PRESS;
    }

    // Reads tagged fields until the end of input or a field that cannot be skipped.
    private KeyEventMessageBuilder parseFields(f input) throws IOException {
        while (true) {
            int tag = input.a();
            KeyPressType value;
            switch (tag) {
                // Tag 0 ends parsing.
                case 0:
                    return this;
                // Tags 8, 16 and 24 pair with fields 1, 2 and 3 as written by KeyEventMessage.
                case 8:
                    KeyCode value2 = KeyCode.forNumber(input.e());
                    if (value2 != null) {
                        this.presentFields |= 1;
                        this.key = value2;
                        break;
                    } else {
                        break;
                    }
                case 16:
                    // Numbers outside 1 to 4, including 0, give null; the value is dropped and
                    // press keeps its previous value and bit.
                    value = KeyPressType.forNumber(input.e());
                    if (value != null) {
                        this.presentFields |= 2;
                        this.press = value;
                        break;
                    } else {
                        break;
                    }
                case 24:
                    this.presentFields |= 4;
                    // count takes any int read, with no range check, and always sets bit 4.
                    this.count = input.e();
                    break;
                default:
                    // An unrecognised tag is handed to input.b; parsing continues on true and
                    // returns the builder on false.
                    if (input.b(tag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    /**
     * Round-trips through buildPartial and mergeFrom, so only fields with set bits are copied and
     * the rest keep constructor defaults.
     */
    private KeyEventMessageBuilder copyBuilder() {
        return new KeyEventMessageBuilder().mergeFrom(buildPartial());
    }

    @Override
    public final b a() {
        return copyBuilder();
    }

    @Override
    public final b a(f input, i params) throws IOException {
        // params is unused; fields that are read overwrite this builder's values and the others
        // are kept.
        return parseFields(input);
    }

    public final KeyEventMessageBuilder mergeFrom(KeyEventMessage other) {
        // Identity check against the default instance, which has no bits set, so skipping it
        // changes nothing.
        if (other != KeyEventMessage.getDefaultInstance()) {
            if ((other.presentFields & 1) == 1) {
                if (other.key == null) {
                    throw new NullPointerException();
                }
                this.key = other.key;
                this.presentFields |= 1;
            }
            if ((other.presentFields & 2) == 2) {
                if (other.press == null) {
                    throw new NullPointerException();
                }
                this.press = other.press;
                this.presentFields |= 2;
            }
            // Copies count only when hasCount() is true, so a count of 0 with bit 4 set still
            // overwrites this builder's count.
            if (other.hasCount()) {
                this.count = other.count;
                this.presentFields |= 4;
            }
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

    public final KeyEventMessage buildPartial() {
        // Every value is copied, but the message writes only those whose bits are carried over in
        // fromBitField.
        KeyEventMessage result = new KeyEventMessage('\0');
        int fromBitField = 0;
        if ((this.presentFields & 1) == 1) {
            fromBitField = 0 | 1;
        }
        result.key = this.key;
        if ((this.presentFields & 2) == 2) {
            fromBitField |= 2;
        }
        result.press = this.press;
        if ((this.presentFields & 4) == 4) {
            fromBitField |= 4;
        }
        result.count = this.count;
        result.presentFields = fromBitField;
        return result;
    }

    @Override
    public final Object clone() {
        return copyBuilder();
    }
}
