/*
 * Collects call-state fields and turns them into a CallStateMessage. Each setter, mergeFrom and
 * parseFields store a value and set the matching bit in presentFields. buildPartial copies every
 * value but only those bits, and copyBuilder duplicates a builder by passing it through
 * buildPartial and mergeFrom. Unset fields keep the constructor's defaults, the same values as the
 * message's default instance.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.b;
import com.google.c.d;
import com.google.c.f;
import com.google.c.i;
import com.google.c.k;
import com.google.c.l;
import com.google.c.p;

import java.io.IOException;

public final class CallStateMessageBuilder extends k {
    private CallState callState;
    private Object name;
    private d payload;
    private Orientation orientation;
    private HeadsetState headset;
    private int presentFields;

    /**
     * Starts from the same values as CallStateMessage's default instance, with no bits set.
     */
    CallStateMessageBuilder() {
        this.name = "";
        this.callState = CallState.CALL_IDLE;
        this.payload = d.b;
        this.orientation = Orientation.PORTRAIT;
        this.headset = HeadsetState.A3_CONNECTED;
    }

    // Reads tagged fields until the end of input or a field that cannot be skipped.
    private CallStateMessageBuilder parseFields(f input) throws IOException {
        // A later occurrence of a tag overwrites an earlier one, so the last value read for a
        // field wins.
        while (true) {
            int tag = input.a();
            CallState value;
            switch (tag) {
                // A tag of 0 ends the loop and returns the builder with whatever has been read so
                // far.
                case 0:
                    return this;
                // Case labels pair with the field numbers the message writes: 10 with 1 (name), 16
                // with 2, 26 with 3, 32 with 4 and 40 with 5.
                case 10:
                    this.presentFields |= 1;
                    // name receives the result of input.d() directly, so after parsing it can hold
                    // bytes rather than a String.
                    this.name = input.d();
                    break;
                case 16:
                    // A number with no CallState, such as 7, makes forNumber return null; the
                    // value is consumed and dropped, leaving callState and bit 2 as they were.
                    value = CallState.forNumber(input.e());
                    if (value != null) {
                        this.presentFields |= 2;
                        this.callState = value;
                        break;
                    } else {
                        break;
                    }
                case 26:
                    this.presentFields |= 4;
                    this.payload = input.d();
                    break;
                case 32:
                    Orientation value2 = Orientation.forNumber(input.e());
                    if (value2 != null) {
                        this.presentFields |= 8;
                        this.orientation = value2;
                        break;
                    } else {
                        break;
                    }
                case 40:
                    HeadsetState value3 = HeadsetState.forNumber(input.e());
                    if (value3 != null) {
                        this.presentFields |= 16;
                        this.headset = value3;
                        break;
                    } else {
                        break;
                    }
                default:
                    // Unrecognised tags are passed to input.b; a true result continues the loop,
                    // and a false one stops parsing and returns the builder as it stands.
                    if (input.b(tag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    /**
     * Copies only the fields whose bits are set; since unset fields still hold the constructor
     * defaults, the copy matches this builder.
     */
    private CallStateMessageBuilder copyBuilder() {
        return new CallStateMessageBuilder().mergeFrom(buildPartial());
    }

    /**
     * a(), b() and clone() each return an independent copy made by copyBuilder.
     */
    @Override
    public final b a() {
        return copyBuilder();
    }

    @Override
    public final b a(f input, i params) throws IOException {
        // params is ignored; fields found in the input overwrite this builder's values and all
        // others are kept.
        return parseFields(input);
    }

    public final CallStateMessageBuilder setPayload(d value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.presentFields |= 4;
        this.payload = value;
        return this;
    }

    public final CallStateMessageBuilder mergeFrom(CallStateMessage other) {
        // Skips the default instance by identity; it has no bits set, so merging it would add
        // nothing.
        if (other != CallStateMessage.getDefaultInstance()) {
            if ((other.presentFields & 1) == 1) {
                Object ref = other.name;
                String s;
                // name may hold a String or bytes; bytes are decoded with b() to get the text this
                // builder keeps.
                if (ref instanceof String) {
                    s = (String) ref;
                } else {
                    d bytes = (d) ref;
                    s = bytes.b();
                    // Cache the decoded text only when the bytes are valid UTF-8.
                    if (l.a(bytes)) {
                        other.name = s;
                    }
                }
                if (s == null) {
                    throw new NullPointerException();
                }
                this.presentFields |= 1;
                this.name = s;
            }
            // The remaining fields go through the setters, which repeat the null check and set the
            // same bit.
            if ((other.presentFields & 2) == 2) {
                setCallState(other.callState);
            }
            if ((other.presentFields & 4) == 4) {
                setPayload(other.payload);
            }
            if ((other.presentFields & 8) == 8) {
                setOrientation(other.orientation);
            }
            if ((other.presentFields & 16) == 16) {
                setHeadset(other.headset);
            }
        }
        return this;
    }

    public final CallStateMessageBuilder setCallState(CallState value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.presentFields |= 2;
        this.callState = value;
        return this;
    }

    public final CallStateMessageBuilder setHeadset(HeadsetState value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.presentFields |= 16;
        this.headset = value;
        return this;
    }

    public final CallStateMessageBuilder setOrientation(Orientation value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.presentFields |= 8;
        this.orientation = value;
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

    public final CallStateMessage buildPartial() {
        // The char constructor runs the message's no-argument constructor, leaving its cached size
        // at -1.
        CallStateMessage result = new CallStateMessage('\0');
        // Example: presentFields 0b00101 gives the result bits 1 and 4, so name and payload are
        // written while callState, orientation and headset stay unsent.
        int fromBitField = 0;
        if ((this.presentFields & 1) == 1) {
            fromBitField = 0 | 1;
        }
        // Values are copied whether or not their bit is set; only fromBitField decides what the
        // message later writes.
        result.name = this.name;
        if ((this.presentFields & 2) == 2) {
            fromBitField |= 2;
        }
        result.callState = this.callState;
        if ((this.presentFields & 4) == 4) {
            fromBitField |= 4;
        }
        result.payload = this.payload;
        if ((this.presentFields & 8) == 8) {
            fromBitField |= 8;
        }
        result.orientation = this.orientation;
        if ((this.presentFields & 16) == 16) {
            fromBitField |= 16;
        }
        result.headset = this.headset;
        result.presentFields = fromBitField;
        return result;
    }

    @Override
    public final Object clone() {
        return copyBuilder();
    }
}
