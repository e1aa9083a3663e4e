/*
 * Collects the five fields of a CallEvent (call id, SIM index, origin, outgoing flag and retry
 * count), with one bit of bitField per field recording whether it was set. Values arrive in two
 * ways: parsePartial reads tag-prefixed values from an input, and mergeRecord copies only the
 * fields whose bit is set in another CallEvent. build() then creates a new CallEvent that holds
 * every value plus the matching presence bits. copy() duplicates the builder by building once and
 * merging the result into a fresh builder, and clone and the library overrides all route through
 * it.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

public final class CallEventBuilder extends com.google.c.k {
    CallEventBuilder() {}

    /**
     * Presence mask: 0x1 callId, 0x2 simIndex, 0x4 origin, 0x8 outgoing, 0x10 retryCount. build()
     * and mergeRecord() read and write the same layout in CallEvent.bitField0.
     */
    private int bitField;
    private int callId;
    private int simIndex;
    /**
     * Starts as ActivityType.OTHER, so a built event whose 0x4 bit is clear still carries OTHER
     * rather than null.
     */
    private ActivityType origin = ActivityType.OTHER;
    private boolean outgoing;
    private int retryCount;

    /**
     * Loops until input.a() yields 0, or until input.b(tag) returns false for a tag not listed
     * below. Each listed tag overwrites its field and sets its bit, so when a tag repeats, the
     * last value read wins.
     */
    private CallEventBuilder parsePartial(com.google.c.f input) throws IOException {
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (!input.b(tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    bitField |= 0x1;
                    callId = input.e();
                    break;
                }
                case 16: {
                    bitField |= 0x2;
                    simIndex = input.e();
                    break;
                }
                case 24: {
                    // A number that ActivityType.forNumber maps to null is dropped. origin keeps
                    // its earlier value, and this tag does not set bit 0x4.
                    ActivityType value = ActivityType.forNumber(input.e());
                    if (value != null) {
                        bitField |= 0x4;
                        origin = value;
                    }
                    break;
                }
                case 32: {
                    bitField |= 0x8;
                    outgoing = input.b();
                    break;
                }
                case 40: {
                    bitField |= 0x10;
                    retryCount = input.e();
                    break;
                }
            }
        }
    }

    static CallEventBuilder access$500() {
        return new CallEventBuilder();
    }

    /**
     * build() always returns a new object, so the default-instance check in mergeRecord never
     * matches here, and every field whose bit is set is copied along with its bit.
     */
    private CallEventBuilder copy() {
        CallEventBuilder result1 = new CallEventBuilder();
        CallEvent other = build();
        result1.mergeRecord(other);
        return result1;
    }

    public final CallEvent build() {
        // Every value is copied even when its bit is clear. For example, a builder with only
        // callId = 7 set yields callId 7 and bitField0 0x1, while simIndex 0, origin OTHER,
        // outgoing false and retryCount 0 ride along unmarked.
        CallEvent result1 = new CallEvent('\0');
        int to_bitField = 0;
        int result_bitField = bitField;
        if ((result_bitField & 0x1) == 1) {
            to_bitField |= 0x1;
        }
        result1.callId = callId;
        if ((result_bitField & 0x2) == 2) {
            to_bitField |= 0x2;
        }
        result1.simIndex = simIndex;
        if ((result_bitField & 0x4) == 4) {
            to_bitField |= 0x4;
        }
        result1.origin = origin;
        if ((result_bitField & 0x8) == 8) {
            to_bitField |= 0x8;
        }
        result1.outgoing = outgoing;
        if ((result_bitField & 0x10) == 16) {
            to_bitField |= 0x10;
        }
        result1.retryCount = retryCount;
        result1.bitField0 = to_bitField;
        return result1;
    }

    @Override
    public final Object clone() {
        return copy();
    }

    public final CallEventBuilder mergeRecord(CallEvent other) {
        // This is an identity check, so only the shared default instance is skipped. Any other
        // CallEvent with no bits set also changes nothing, because every branch below needs its
        // bit.
        if (other == CallEvent.getDefaultInstance()) {
            return this;
        }
        if ((other.bitField0 & 0x1) == 1) {
            int value = other.callId;
            bitField |= 0x1;
            callId = value;
        }
        if ((other.bitField0 & 0x2) == 2) {
            int value = other.simIndex;
            bitField |= 0x2;
            simIndex = value;
        }
        if ((other.bitField0 & 0x4) == 4) {
            ActivityType value = other.origin;
            if (value == null) {
                // origin is the only field checked for null. A set but null origin throws after
                // callId and simIndex have already been applied to this builder.
                throw new NullPointerException();
            }
            bitField |= 0x4;
            origin = value;
        }
        if ((other.bitField0 & 0x8) == 8) {
            boolean value = other.outgoing;
            bitField |= 0x8;
            outgoing = value;
        }
        if ((other.bitField0 & 0x10) == 16) {
            int value = other.retryCount;
            bitField |= 0x10;
            retryCount = value;
        }
        return this;
    }



    /**
     * The overrides below route either to copy() or to parsePartial(); the extension registry
     * argument is never read.
     */
    @Override
    public final com.google.c.b a() {
        return copy();
    }

    @Override
    public final com.google.c.b a(com.google.c.f input, com.google.c.i extRegistry) throws IOException {
        return parsePartial(input);
    }

    @Override
    public final com.google.c.k b() {
        return copy();
    }

    @Override
    public final com.google.c.p b(com.google.c.f input, com.google.c.i extRegistry) throws IOException {
        return parsePartial(input);
    }

    public final CallEventBuilder mergeFrom(CallEvent other) {
        return mergeRecord(other);
    }
    public final CallEvent buildPartial() {
        return build();
    }
}
