/*
 * Collects one StaminaMode with presence bit 1, from a stream through mergeFromStream, from a
 * message through mergeFromMessage, or directly through setMode. buildPartial and build copy the
 * mode and flag into a new StaminaMessage. copy, behind a(), b() and clone, pushes that message
 * back through mergeFromMessage. A clear flag leaves the copy at STAMINA_MODE_OFF.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

public final class StaminaMessageBuilder extends com.google.c.k {
    private int bits;
    private StaminaMode mode = StaminaMode.STAMINA_MODE_OFF;

    StaminaMessageBuilder() {
    }

    // Reads tagged fields until tag 0; unknown enum numbers are ignored
    private StaminaMessageBuilder mergeFromStream(com.google.c.f paramf)
            throws IOException {
        while (true) {
            int i = paramf.a();
            StaminaMode localStaminaMode;
            switch (i) {
                // Tag 8 is field 1 as a varint; a number outside 0 to 2 gives null from valueOf
                // and is ignored, so mode and bit 1 keep their earlier state.
                case 8:
                    localStaminaMode = StaminaMode.valueOf(paramf.e());
                    if (localStaminaMode != null) {
                        this.bits |= 1;
                        this.mode = localStaminaMode;
                    }
                    continue;
                case 0:
                    break;
                default:
                    // Any other tag goes to paramf.b(i), and a false result ends the loop.
                    if (!paramf.b(i)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }

    private StaminaMessageBuilder copy() {
        return new StaminaMessageBuilder().mergeFromMessage(buildPartial());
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

    public final StaminaMessageBuilder mergeFromMessage(StaminaMessage paramStaminaMessage) {
        // A message is merged only when it is not the default instance by identity and has bit 1
        // set; it then goes through setMode, so a null mode throws.
        if ((paramStaminaMessage != StaminaMessage.getDefaultInstance()) && ((paramStaminaMessage.bits & 0x1) == 1)) {
            setMode(paramStaminaMessage.mode);
        }
        return this;
    }

    /**
     * The null check comes first, so a failed call leaves the flag and mode unchanged.
     */
    public final StaminaMessageBuilder setMode(StaminaMode paramStaminaMode) {
        if (paramStaminaMode == null) {
            throw new NullPointerException();
        }
        this.bits |= 1;
        this.mode = paramStaminaMode;
        return this;
    }

    public final StaminaMessage buildPartial() {
        StaminaMessage localStaminaMessage = new StaminaMessage('\0');
        int i = bits;
        // Only bit 1 is carried into the message, for example bits 1 gives flags 1 and bits 0
        // gives 0.
        int j = 0;
        if ((i & 0x1) == 1) {
            j = 1;
        }
        localStaminaMessage.mode = this.mode;
        localStaminaMessage.bits = j;
        return localStaminaMessage;
    }

    @Override
    public final Object clone() {
        return copy();
    }
    public final StaminaMessageBuilder mergeFrom(StaminaMessage other) {
        return mergeFromMessage(other);
    }

    /**
     * Returns buildPartial's result directly, with no check that the mode was set.
     */
    public final StaminaMessage build() {
        return buildPartial();
    }
}
