/*
 * Maps the press kinds to the numbers 1 to 4 carried in messages, and forNumber turns such a
 * number back into a value.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.m;

public enum KeyPressType {
    SHORT_PRESS(1),
    LONG_PRESS(2),
    VERY_LONG_PRESS(3),
    VERY_VERY_LONG_PRESS(4),
    ;

    private static m<KeyPressType> PARSER;
    final int number;

    static {
        PARSER = new KeyPressTypeParser();
    }

    private KeyPressType(int value) {
        this.number = value;
    }

    /**
     * Returns null for 0 and for any number above 4, so the builders drop such values.
     */
    public static KeyPressType forNumber(int number) {
        switch (number) {
            case 1:
                return SHORT_PRESS;
            case 2:
                return LONG_PRESS;
            case 3:
                return VERY_LONG_PRESS;
            case 4:
                return VERY_VERY_LONG_PRESS;
            default:
                return null;
        }
    }
}
