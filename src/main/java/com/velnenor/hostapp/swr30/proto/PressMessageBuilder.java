/*
 * Collects a PressType and a count for a PressMessage, flagging them with bits 1 and 2.
 * mergeFromStream and mergeFromMessage both set a flag only when they store a value. buildPartial
 * copies values and flags into a new message. copy, behind a(), b() and clone, passes that message
 * back through mergeFromMessage into a fresh builder, so a clear flag leaves the copy with the
 * initial SINGLE or 0.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

public final class PressMessageBuilder extends com.google.c.k {
    private int bits;
    private int count;
    private PressType type = PressType.SINGLE;

    PressMessageBuilder() {
    }

    // Reads tagged fields until tag 0; unknown enum numbers are ignored
    private PressMessageBuilder mergeFromStream(com.google.c.f paramf)
            throws IOException {
        while (true) {
            int i = paramf.a();
            PressType localPressType;
            switch (i) {
                // Tag 8 is field 1 as a varint; the number goes through PressType.valueOf, and a
                // number outside 1 to 3 yields null, leaving type and bit 1 as they were.
                case 8:
                    localPressType = PressType.valueOf(paramf.e());
                    if (localPressType != null) {
                        this.bits |= 1;
                        this.type = localPressType;
                    }
                    continue;
                // Tag 16 is field 2 as a varint; any int is accepted, including 0 or negatives,
                // and a repeat overwrites the earlier count.
                case 16:
                    this.bits |= 2;
                    this.count = paramf.e();
                    continue;
                case 0:
                    break;
                default:
                    // An unrecognized tag is handed to paramf.b(i); a false result ends the loop.
                    if (!paramf.b(i)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }

    private PressMessageBuilder copy() {
        return new PressMessageBuilder().mergeFromMessage(buildPartial());
    }

    @Override
    public final com.google.c.b a() {
        return copy();
    }

    @Override
    public final com.google.c.b a(com.google.c.f paramf, com.google.c.i parami)
            throws IOException {
        return mergeFromStream(paramf);
    }

    @Override
    public final com.google.c.k b() {
        return copy();
    }

    @Override
    public final com.google.c.p b(com.google.c.f paramf, com.google.c.i parami)
            throws IOException {
        return mergeFromStream(paramf);
    }

    public final PressMessage buildPartial() {
        PressMessage localPressMessage = new PressMessage('\0');
        // With bits 2 the flags become 0 | 2 = 2; type and count are copied even when their flag
        // is clear.
        int i = 1;
        int j = this.bits;
        if ((j & 0x1) != 1) {
            i = 0;
        }
        localPressMessage.type = this.type;
        int m = i;
        if ((j & 0x2) == 2) {
            m = i | 0x2;
        }
        localPressMessage.count = this.count;
        localPressMessage.bits = m;
        return localPressMessage;
    }

    public final PressMessageBuilder mergeFromMessage(PressMessage paramPressMessage) {
        boolean bool = true;
        // The identity test against the default instance skips only that exact object.
        if (paramPressMessage != PressMessage.getDefaultInstance()) {
            if ((paramPressMessage.bits & 0x1) != 1) {
                bool = false;
            }
            if (bool) {
                PressType localPressType = paramPressMessage.type;
                // A null type with bit 1 set throws before any flag changes.
                if (localPressType == null) {
                    throw new NullPointerException();
                }
                this.bits |= 1;
                this.type = localPressType;
            }
            // A count of 0 is still copied when its flag is set, because presence is decided by
            // hasCount and not by the value.
            if (paramPressMessage.hasCount()) {
                int i = paramPressMessage.count;
                this.bits |= 2;
                this.count = i;
            }
        }
        return this;
    }

    @Override
    public final Object clone() {
        return copy();
    }
    public final PressMessageBuilder mergeFrom(PressMessage other) {
        return mergeFromMessage(other);
    }
}
