/*
 * Collects a payload and an orientation with presence bits 1 and 2, from a DisplayConfig by
 * mergeFrom or from tagged input by parseFields, and produces a DisplayConfig with buildPartial.
 * Copies made by clone, a() and b() pass through buildPartial and then mergeFrom, so only fields
 * whose bit is set carry over. The initial values match the default instance: payload d.b and
 * orientation PORTRAIT.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.b;
import com.google.c.d;
import com.google.c.f;
import com.google.c.i;
import com.google.c.k;
import com.google.c.p;

import java.io.IOException;

public final class DisplayConfigBuilder extends k {

    private d payload;
    private Orientation2 orientation;
    private int flags;

    {
        payload = d.b;
        orientation = Orientation2.PORTRAIT;
    }

    DisplayConfigBuilder() {
    }

    static DisplayConfigBuilder access$500() {
        return new DisplayConfigBuilder();
    }

    private DisplayConfigBuilder copyBuilder() {
        return new DisplayConfigBuilder().mergeFrom(buildPartial());
    }

    @Override
    public final Object clone() {
        return copyBuilder();
    }

    /**
     * Copies both values whatever the flags are; the bits alone decide what the message writes.
     */
    public final DisplayConfig buildPartial() {
        DisplayConfig result = new DisplayConfig((char) 0);
        int from_bitField0_ = this.flags;
        int to_bitField0_ = 0;
        if ((from_bitField0_ & 1) == 1) {
            to_bitField0_ |= 1;
        }
        result.payload = this.payload;
        if ((from_bitField0_ & 2) == 2) {
            to_bitField0_ |= 2;
        }
        result.orientation = this.orientation;
        result.flags = to_bitField0_;
        return result;
    }

    // Reads fields until the end of input or a tag that cannot be skipped; unknown enum values are ignored.
    private DisplayConfigBuilder parseFields(f input) throws IOException {
        int tag;
        while ((tag = input.a()) != 0) {
            // Tag 10 is field 1 with type code 2; tag 16 is field 2 with type code 0.
            switch (tag) {
                case 10: {
                    this.flags |= 1;
                    this.payload = input.d();
                    continue;
                }
                case 16: {
                    // forNumber returns null for any number other than 1 or 2. The value is then
                    // dropped, the flag is left as it was and the earlier orientation is kept; for
                    // example, reading 3 after 2 leaves LANDSCAPE.
                    Orientation2 value = Orientation2.forNumber(input.e());
                    if (value != null) {
                        this.flags |= 2;
                        this.orientation = value;
                    }
                    continue;
                }
                // When input.b(tag) returns false, control falls through to the break and the loop
                // ends.
                default: {
                    if (input.b(tag)) {
                        continue;
                    }
                }
            }
            break;
        }
        return this;
    }

    public final DisplayConfigBuilder mergeFrom(DisplayConfig other) {
        // Identity check against the shared default, whose flags are 0.
        if (other == DisplayConfig.getDefaultInstance()) return this;
        if ((other.flags & 1) == 1) {
            // Reuses the other message's payload object as it is.
            d payloadValue = other.payload;
            if (payloadValue == null) throw new NullPointerException();
            this.flags |= 1;
            this.payload = payloadValue;
        }
        if ((other.flags & 2) == 2) {
            Orientation2 orientationValue = other.orientation;
            if (orientationValue == null) throw new NullPointerException();
            this.flags |= 2;
            this.orientation = orientationValue;
        }
        return this;
    }

    @Override
    public final b a() {
        return copyBuilder();
    }

    /**
     * The registry argument is not used.
     */
    @Override
    public final b a(f input, i extensionRegistry) throws IOException {
        return parseFields(input);
    }

    @Override
    public final k b() {
        return copyBuilder();
    }

    @Override
    public final p b(f input, i extensionRegistry) throws IOException {
        return parseFields(input);
    }
}
