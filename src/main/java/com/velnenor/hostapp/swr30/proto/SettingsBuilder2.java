/*
 * Builds a SettingsMessage from seven values: four ints, two booleans and a count, each with its
 * own presence bit from 0x1 to 0x40. Values come from the positional setters, from their named
 * aliases at the end, from mergeWith reading another SettingsMessage, or from parsePartial reading
 * tags 8 to 56. build() creates the message, and copy() duplicates the builder through build() and
 * mergeWith(). count has no setter, so only parsing and merging can set it.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

public final class SettingsBuilder2 extends com.google.c.k {
    SettingsBuilder2() {}

    /**
     * Bits: 0x1 firstValue, 0x2 secondValue, 0x4 thirdValue, 0x8 fourthValue, 0x10 flag, 0x20
     * otherFlag, 0x40 count. SettingsMessage.bitField uses the same layout.
     */
    private int bitField;
    private int firstValue;
    private int secondValue;
    private int thirdValue;
    private int fourthValue;
    private boolean flag;
    private boolean otherFlag;
    private int count;

    /**
     * Loops until tag 0, or until input.b(tag) returns false for an unlisted tag. Tags 8, 16, 24,
     * 32, 40, 48 and 56 fill fields 1 to 7 in the order SettingsMessage writes them, and a
     * repeated tag keeps the last value.
     */
    private SettingsBuilder2 parsePartial(com.google.c.f input) throws IOException {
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
                    firstValue = input.e();
                    break;
                }
                case 16: {
                    bitField |= 0x2;
                    secondValue = input.e();
                    break;
                }
                case 24: {
                    bitField |= 0x4;
                    thirdValue = input.e();
                    break;
                }
                case 32: {
                    bitField |= 0x8;
                    fourthValue = input.e();
                    break;
                }
                case 40: {
                    bitField |= 0x10;
                    flag = input.b();
                    break;
                }
                case 48: {
                    bitField |= 0x20;
                    otherFlag = input.b();
                    break;
                }
                case 56: {
                    bitField |= 0x40;
                    count = input.e();
                    break;
                }
            }
        }
    }

    static SettingsBuilder2 access$500() {
        return new SettingsBuilder2();
    }

    private SettingsBuilder2 copy() {
        SettingsBuilder2 result1 = new SettingsBuilder2();
        SettingsMessage other = build();
        result1.mergeWith(other);
        return result1;
    }

    /**
     * Every value is copied, but only set fields get their bit. For example, setAlarmTime(420) and
     * setEnabled(true) give bitField 0x22, so only fields 2 and 6 are written, although the other
     * values travel along as 0 or false.
     */
    public final SettingsMessage build() {
        SettingsMessage result1 = new SettingsMessage('\0');
        int to_bitField = 0;
        int result_bitField = bitField;
        if ((result_bitField & 0x1) == 1) {
            to_bitField |= 0x1;
        }
        result1.firstValue = firstValue;
        if ((result_bitField & 0x2) == 2) {
            to_bitField |= 0x2;
        }
        result1.secondValue = secondValue;
        if ((result_bitField & 0x4) == 4) {
            to_bitField |= 0x4;
        }
        result1.thirdValue = thirdValue;
        if ((result_bitField & 0x8) == 8) {
            to_bitField |= 0x8;
        }
        result1.fourthValue = fourthValue;
        if ((result_bitField & 0x10) == 16) {
            to_bitField |= 0x10;
        }
        result1.flag = flag;
        if ((result_bitField & 0x20) == 32) {
            to_bitField |= 0x20;
        }
        result1.otherFlag = otherFlag;
        if ((result_bitField & 0x40) == 64) {
            to_bitField |= 0x40;
        }
        result1.count = count;
        result1.bitField = to_bitField;
        return result1;
    }

    @Override
    public final Object clone() {
        return copy();
    }

    public final SettingsBuilder2 mergeWith(SettingsMessage other) {
        // Only the shared default instance is skipped, by identity. For other messages, each field
        // is taken only when its bit is set.
        if (other == SettingsMessage.getDefaultInstance()) {
            return this;
        }
        if ((other.bitField & 0x1) == 1) {
            setFirstValue(other.firstValue);
        }
        if ((other.bitField & 0x2) == 2) {
            setSecondValue(other.secondValue);
        }
        if ((other.bitField & 0x4) == 4) {
            setThirdValue(other.thirdValue);
        }
        if ((other.bitField & 0x8) == 8) {
            setFourthValue(other.fourthValue);
        }
        if ((other.bitField & 0x10) == 16) {
            setFlag(other.flag);
        }
        if ((other.bitField & 0x20) == 32) {
            setOtherFlag(other.otherFlag);
        }
        // count has no setter in this builder, so it is copied directly, setting bit 0x40 the same
        // way the setters set theirs.
        if ((other.bitField & 0x40) == 64) {
            int value = other.count;
            bitField |= 0x40;
            count = value;
        }
        return this;
    }

    /**
     * Each setter marks its bit even for 0 or false, so that value is then written by
     * SettingsMessage.a() instead of being left out.
     */
    public final SettingsBuilder2 setFirstValue(int value) {
        bitField |= 0x1;
        firstValue = value;
        return this;
    }

    public final SettingsBuilder2 setFourthValue(int value) {
        bitField |= 0x8;
        fourthValue = value;
        return this;
    }

    public final SettingsBuilder2 setFlag(boolean value) {
        bitField |= 0x10;
        flag = value;
        return this;
    }


    public final SettingsBuilder2 setOtherFlag(boolean value) {
        bitField |= 0x20;
        otherFlag = value;
        return this;
    }

    public final SettingsBuilder2 setSecondValue(int value) {
        bitField |= 0x2;
        secondValue = value;
        return this;
    }

    public final SettingsBuilder2 setThirdValue(int value) {
        bitField |= 0x4;
        thirdValue = value;
        return this;
    }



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

    public final SettingsBuilder2 mergeFrom(SettingsMessage other) {
        return mergeWith(other);
    }
    public final SettingsMessage buildPartial() {
        return build();
    }

    /**
     * The named setters below only forward, with the value unchanged: setAlarmIndex to firstValue,
     * setAlarmTime to secondValue, setRepeat to thirdValue, and setSmartInterval to fourthValue.
     */
    public final SettingsBuilder2 setAlarmIndex(int value) {
        return setFirstValue(value);
    }

    public final SettingsBuilder2 setAlarmTime(int value) {
        return setSecondValue(value);
    }

    public final SettingsBuilder2 setRepeat(int value) {
        return setThirdValue(value);
    }

    public final SettingsBuilder2 setSmartInterval(int value) {
        return setFourthValue(value);
    }

    /**
     * Forwards to setFlag, which is bit 0x10 and field 5.
     */
    public final SettingsBuilder2 setHasAlarmSignal(boolean value) {
        return setFlag(value);
    }

    /**
     * Targets otherFlag (bit 0x20, field 6), not flag (bit 0x10, field 5).
     */
    public final SettingsBuilder2 setEnabled(boolean value) {
        return setOtherFlag(value);
    }
}
