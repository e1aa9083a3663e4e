/*
 * Builds LockMessage instances that carry one optional boolean, enabled, whose presence is bit 1
 * of bits. Values come from another LockMessage through mergeFlag or from a stream through
 * mergeFromStream. buildPartial then copies the flag and its presence bit into a new message.
 * copy, which backs a(), b() and clone, rebuilds through buildPartial and mergeFlag, so a copy
 * carries enabled only when its bit is set.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

public final class FlagMessageBuilder extends com.google.c.k {
    /**
     * Bit 1 is the only presence flag used; buildPartial turns it into the message's bitField.
     */
    private int bits;
    private boolean enabled;

    FlagMessageBuilder() {
    }

    // Reads tagged fields until tag 0; unknown tags are skipped until the skip fails
    private FlagMessageBuilder mergeFromStream(com.google.c.f paramf) throws IOException {
        while (true) {
            int i = paramf.a();
            switch (i) {
                // Tag 8 is field 1 with the varint wire type (1 shifted left by 3, plus 0); a
                // repeated occurrence overwrites the earlier value while the bit stays set.
                case 8:
                    this.bits |= 1;
                    this.enabled = paramf.b();
                    continue;
                case 0:
                    break;
                default:
                    // Any other tag goes to paramf.b(i); a false result ends the loop and returns
                    // the builder, just as tag 0 does.
                    if (!paramf.b(i)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }

    private FlagMessageBuilder copy() {
        return new FlagMessageBuilder().mergeFlag(buildPartial());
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

    public final FlagMessageBuilder mergeFlag(LockMessage paramLockMessage) {
        // The default-instance test compares identity, so a distinct message that equals it is
        // still looked at; a clear bitField bit 1 leaves this builder unchanged.
        if ((paramLockMessage != LockMessage.getDefaultInstance()) && ((paramLockMessage.bitField & 0x1) == 1)) {
            boolean bool = paramLockMessage.enabled;
            this.bits |= 1;
            this.enabled = bool;
        }
        return this;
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

    public final LockMessage buildPartial() {
        // enabled is only assigned together with bit 1, so a builder with bits 0 yields bitField 0
        // and enabled false.
        LockMessage localLockMessage = new LockMessage('\0');
        int i = bits;
        int j = 0;
        if ((i & 0x1) == 1) {
            j = 1;
        }
        localLockMessage.enabled = this.enabled;
        localLockMessage.bitField = j;
        return localLockMessage;
    }

    @Override
    public final Object clone() {
        return copy();
    }
    public final FlagMessageBuilder mergeFrom(LockMessage other) {
        return mergeFlag(other);
    }
    static FlagMessageBuilder access$500() {
        return new FlagMessageBuilder();
    }
}
