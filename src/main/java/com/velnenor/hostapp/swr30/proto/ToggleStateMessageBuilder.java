/*
 * Collects the three flags of a ToggleStateMessage. parseFields, mergeFrom and setLocked store a
 * flag and set its bit. buildPartial copies all three flags and the set bits, and copyBuilder
 * duplicates the builder through buildPartial and mergeFrom. All flags start false with no bits
 * set.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.b;
import com.google.c.f;
import com.google.c.i;
import com.google.c.k;
import com.google.c.p;

import java.io.IOException;

public final class ToggleStateMessageBuilder extends k {
    private boolean enabled;
    private boolean locked;
    private int presentFields;
    private boolean visible;

    /**
     * Flags rely on Java's default of false, matching the message's default instance.
     */
    ToggleStateMessageBuilder() {
    }

    // Reads tagged fields until the end of input or a field that cannot be skipped.
    private ToggleStateMessageBuilder parseFields(f input) throws IOException {
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                // Tags 8, 16 and 24 pair with enabled, visible and locked, the fields 1 to 3 that
                // ToggleStateMessage writes; each read sets its bit whatever the flag value.
                case 8:
                    this.presentFields |= 1;
                    this.enabled = input.b();
                    break;
                case 16:
                    this.presentFields |= 2;
                    this.visible = input.b();
                    break;
                case 24:
                    this.presentFields |= 4;
                    this.locked = input.b();
                    break;
                default:
                    // An unrecognised tag goes to input.b; true continues the loop and false
                    // returns the builder as it stands.
                    if (input.b(tag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    private ToggleStateMessageBuilder copyBuilder() {
        return new ToggleStateMessageBuilder().mergeFrom(buildPartial());
    }

    @Override
    public final b a() {
        return copyBuilder();
    }

    @Override
    public final b a(f input, i params) throws IOException {
        // params is unused; flags that are read replace the current ones and the rest are kept.
        return parseFields(input);
    }

    public final ToggleStateMessageBuilder mergeFrom(ToggleStateMessage other) {
        // The default instance has no bits set, so skipping it by identity changes nothing.
        if (other != ToggleStateMessage.getDefaultInstance()) {
            if ((other.presentFields & 1) == 1) {
                this.enabled = other.enabled;
                this.presentFields |= 1;
            }
            if ((other.presentFields & 2) == 2) {
                this.visible = other.visible;
                this.presentFields |= 2;
            }
            if ((other.presentFields & 4) == 4) {
                // locked goes through setLocked, which sets bit 4 the same way the lines above set
                // bits 1 and 2.
                setLocked(other.locked);
            }
        }
        return this;
    }

    /**
     * Marks locked as present even when value is false, so a false flag is still written.
     */
    public final ToggleStateMessageBuilder setLocked(boolean value) {
        this.presentFields |= 4;
        this.locked = value;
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

    public final ToggleStateMessage buildPartial() {
        ToggleStateMessage result = new ToggleStateMessage('\0');
        int fromBitField = 0;
        if ((this.presentFields & 1) == 1) {
            fromBitField = 0 | 1;
        }
        // Flags are copied whatever their bits; a flag whose bit is clear stays unwritten in the
        // message.
        result.enabled = this.enabled;
        if ((this.presentFields & 2) == 2) {
            fromBitField |= 2;
        }
        result.visible = this.visible;
        if ((this.presentFields & 4) == 4) {
            fromBitField |= 4;
        }
        result.locked = this.locked;
        result.presentFields = fromBitField;
        return result;
    }

    @Override
    public final Object clone() {
        return copyBuilder();
    }

    public final ToggleStateMessageBuilder setOn(boolean value) {
        return setLocked(value);
    }
}
