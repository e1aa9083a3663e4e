/*
 * Accumulates the two optional fields of a PayloadMessage, text in value and raw data in bytes,
 * with presence flags 1 and 2 in bits. Fields arrive from a stream through mergeFromStream or from
 * another message through mergeFromMessage. buildPartial hands the current values and flags to a
 * new message without checking anything. copy rebuilds a builder from buildPartial, so fields
 * whose flag is clear fall back to the field initializers in the copy.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

public final class PayloadMessageBuilder extends com.google.c.k {
    private int bits;
    /**
     * After a stream merge this holds whatever paramf.d() returns, a com.google.c.d, so it can
     * hold either type.
     */
    private Object value = "";
    private com.google.c.d bytes = com.google.c.d.b;

    PayloadMessageBuilder() {
    }

    // Reads tagged fields until tag 0; unknown tags are skipped until the skip fails
    private PayloadMessageBuilder mergeFromStream(com.google.c.f paramf)
            throws IOException {
        while (true) {
            int i = paramf.a();
            switch (i) {
                // Tags 10 and 18 are fields 1 and 2 with the length-delimited wire type (field
                // shifted left by 3, plus 2); both use paramf.d(), so value keeps the
                // com.google.c.d form here instead of a String.
                case 10:
                    this.bits |= 1;
                    this.value = paramf.d();
                    continue;
                case 18:
                    this.bits |= 2;
                    this.bytes = paramf.d();
                    continue;
                case 0:
                    break;
                default:
                    // Unknown tags go to paramf.b(i), and a false result stops parsing just as tag
                    // 0 does.
                    if (!paramf.b(i)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }

    private PayloadMessageBuilder copy() {
        return new PayloadMessageBuilder().mergeFromMessage(buildPartial());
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

    public final PayloadMessage buildPartial() {
        PayloadMessage localPayloadMessage = new PayloadMessage('\0');
        // The flags start from 1 and drop it when bit 1 is clear, then add 2 if bit 2 is set; bits
        // 3 gives 1 | 2 = 3, and bits 2 gives 0 | 2 = 2. Both values are copied even when their
        // flag is clear.
        int i = 1;
        int j = this.bits;
        if ((j & 0x1) != 1) {
            i = 0;
        }
        localPayloadMessage.value = this.value;
        int m = i;
        if ((j & 0x2) == 2) {
            m = i | 0x2;
        }
        localPayloadMessage.bytes = this.bytes;
        localPayloadMessage.bits = m;
        return localPayloadMessage;
    }

    public final PayloadMessageBuilder mergeFromMessage(PayloadMessage paramPayloadMessage) {
        boolean bool = true;
        // This is an identity test, so a distinct but empty message still passes and is merged by
        // its bits.
        if (paramPayloadMessage != PayloadMessage.getDefaultInstance()) {
            if ((paramPayloadMessage.bits & 0x1) == 1) {
                String str;
                Object localObject1 = paramPayloadMessage.value;
                // A String value is taken as is; a com.google.c.d value is turned into a String by
                // its b(), and that String is used whether or not the l.a check passes.
                if ((localObject1 instanceof String)) {
                    str = (String) localObject1;
                } else {
                    com.google.c.d localObject2 = (com.google.c.d) localObject1;
                    String str1 = localObject2.b();
                    str = str1;
                    // Caches the decoded string on the message when the bytes pass the check
                    if (com.google.c.l.a(localObject2)) {
                        paramPayloadMessage.value = str1;
                    }
                }
                // The null check runs before bit 1 changes, so a null text leaves this builder
                // untouched.
                if (str == null) {
                    throw new NullPointerException();
                }
                this.bits |= 1;
                this.value = str;
            }
            if ((paramPayloadMessage.bits & 0x2) != 2) {
                bool = false;
            }
            if (bool) {
                com.google.c.d locald = paramPayloadMessage.bytes;
                // A null bytes field throws after field 1 may already have been merged, leaving
                // the builder partly updated.
                if (locald == null) {
                    throw new NullPointerException();
                }
                this.bits |= 2;
                this.bytes = locald;
            }
        }
        return this;
    }

    @Override
    public final Object clone() {
        return copy();
    }
    public final PayloadMessageBuilder mergeFrom(PayloadMessage other) {
        return mergeFromMessage(other);
    }
}
