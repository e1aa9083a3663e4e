/*
 * Builds AlarmAction values: setAction and stream parsing set bit 0 of bitField0, and build copies
 * action and that bit into a new message. mergeFrom takes the action only when the source has its
 * bit set, and ignores the default instance. createBuilder backs clone and the overridden b() and
 * a(), returning a new builder seeded from build().
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

public final class AlarmActionBuilder extends com.google.c.k {

    private int bitField0;
    /**
     * Starts as SNOOZE, so a builder whose action was never set still builds SNOOZE, with
     * hasAction false.
     */
    private AlarmActionType action = AlarmActionType.SNOOZE;

    AlarmActionBuilder() {
    }

    public final AlarmActionBuilder mergeFrom(AlarmAction paramAlarmAction) {
        if (paramAlarmAction != AlarmAction.getDefaultInstance()) {
            if (paramAlarmAction.hasAction()) {
                setAction(paramAlarmAction.action);
            }
        }
        return this;
    }

    public final AlarmActionBuilder setAction(AlarmActionType paramAction) {
        if (paramAction == null) {
            throw new NullPointerException();
        }
        bitField0 |= 0x1;
        action = paramAction;
        return this;
    }

    private AlarmActionBuilder mergeFromStream(com.google.c.f paramCodedInputStream) throws IOException {
        while (true) {
            int tag = paramCodedInputStream.a();
            switch (tag) {
                default:
                    // When b(tag) returns false, control falls through into case 0 and returns, as
                    // it does at tag 0.
                    if (paramCodedInputStream.b(tag)) {
                        break;
                    }
                case 0:
                    return this;
                // In protobuf wire terms, tag 8 is field 1 as a varint (1 << 3 | 0).
                case 8:
                    int en = paramCodedInputStream.e();
                    AlarmActionType value = AlarmActionType.forNumber(en);
                    // A number with no enum constant, such as 3, is dropped, leaving both action
                    // and its bit unchanged.
                    if (value != null) {
                        bitField0 |= 1;
                        this.action = value;
                    }
                    break;
            }
        }
    }

    private AlarmActionBuilder createBuilder() {
        return new AlarmActionBuilder().mergeFrom(build());
    }

    @Override
    public final com.google.c.k b() {
        return createBuilder();
    }

    @Override
    public final com.google.c.b a(com.google.c.f paramCodedInputStream, com.google.c.i paramExtensionRegistryLite) throws IOException {
        return mergeFromStream(paramCodedInputStream);
    }

    @Override
    public final com.google.c.p b(com.google.c.f paramCodedInputStream, com.google.c.i paramExtensionRegistryLite) throws IOException {
        return mergeFromStream(paramCodedInputStream);
    }

    @Override
    public final Object clone() {
        return createBuilder();
    }

    @Override
    public final com.google.c.b a() {
        return createBuilder();
    }

    public final AlarmAction build() {
        AlarmAction AlarmAction = new AlarmAction('\0');
        int bitField0 = this.bitField0;
        int to_bitField0 = 0;
        if ((bitField0 & 1) == 1) {
            to_bitField0 |= 1;
        }
        // action is copied even when its bit is unset, so the message carries the default while
        // hasAction reports false.
        AlarmAction.action = action;
        AlarmAction.bitField0 = to_bitField0;
        return AlarmAction;
    }
    public final AlarmAction buildPartial() {
        return build();
    }
}
