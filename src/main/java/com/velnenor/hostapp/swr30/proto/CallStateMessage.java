/*
 * Holds one call-state message of five optional fields and writes them out. A field counts only
 * when its bit in presentFields is set, so b() sums sizes and a(g) writes values for the set bits
 * alone, in field order 1 to 5. CallStateMessageBuilder fills instances through buildPartial, and
 * the shared default instance has no bits set.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.d;
import com.google.c.g;
import com.google.c.j;

import java.io.IOException;

public final class CallStateMessage extends j {
    private static final CallStateMessage DEFAULT_INSTANCE;
    CallState callState;
    HeadsetState headset;
    // Holds either a String or its encoded bytes.
    Object name;
    d payload;
    Orientation orientation;
    // Bit set of the fields that have been assigned.
    int presentFields;
    public byte memoizedInitialized = (byte) -1;
    /**
     * -1 means not yet computed; b() stores the sum here once and never clears it, so fields must
     * stay unchanged after the first b() call.
     */
    private int memoizedSerializedSize = -1;

    private CallStateMessage() {
        super((byte) 0);
    }

    CallStateMessage(char c) {
        this();
    }

    private CallStateMessage(byte b) {
    }

    public static CallStateMessageBuilder newBuilder(CallStateMessage prototype) {
        return new CallStateMessageBuilder().mergeFrom(prototype);
    }

    public static CallStateMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CallStateMessageBuilder newBuilder() {
        return new CallStateMessageBuilder();
    }

    /**
     * Converts a String name to bytes with d.a and stores the bytes back in name, so later size
     * and write calls reuse them instead of converting again.
     */
    private d getNameBytes() {
        Object ref = this.name;
        if (!(ref instanceof String)) {
            return (d) ref;
        }
        d byteString = d.a((String) ref);
        this.name = byteString;
        return byteString;
    }

    @Override
    public final void a(g output) throws IOException {
        // Computes and caches the total size before any field is written; the returned value is
        // not used here.
        b();
        if ((this.presentFields & 1) == 1) {
            output.a(1, getNameBytes());
        }
        if ((this.presentFields & 2) == 2) {
            output.c(2, this.callState.number);
        }
        if ((this.presentFields & 4) == 4) {
            output.a(3, this.payload);
        }
        if ((this.presentFields & 8) == 8) {
            output.c(4, this.orientation.number);
        }
        if ((this.presentFields & 16) == 16) {
            output.c(5, this.headset.number);
        }
    }

    @Override
    public final int b() {
        int size = this.memoizedSerializedSize;
        if (size == -1) {
            // Example: with only bits 2 and 8 set (callState and orientation), size is g.f(2,
            // callState.number) + g.f(4, orientation.number), and the name, payload and headset
            // terms are skipped.
            size = 0;
            if ((this.presentFields & 1) == 1) {
                // Assigns rather than adds because this is the first term and size is still 0
                // here.
                size = 0 + g.b(1, getNameBytes());
            }
            if ((this.presentFields & 2) == 2) {
                int i;
                i = this.callState.number;
                size += g.f(2, i);
            }
            if ((this.presentFields & 4) == 4) {
                size += g.b(3, this.payload);
            }
            if ((this.presentFields & 8) == 8) {
                int i2;
                i2 = this.orientation.number;
                size += g.f(4, i2);
            }
            if ((this.presentFields & 16) == 16) {
                int i3;
                i3 = this.headset.number;
                size += g.f(5, i3);
            }
            this.memoizedSerializedSize = size;
        }
        return size;
    }

    static {
        // The default instance keeps presentFields at 0, so b() returns 0 and a(g) writes nothing;
        // the values below matter only to code that reads the fields.
        DEFAULT_INSTANCE = new CallStateMessage((byte) 0);
        DEFAULT_INSTANCE.name = "";
        DEFAULT_INSTANCE.callState = CallState.CALL_IDLE;
        DEFAULT_INSTANCE.payload = d.b;
        DEFAULT_INSTANCE.orientation = Orientation.PORTRAIT;
        DEFAULT_INSTANCE.headset = HeadsetState.A3_CONNECTED;
    }
}
