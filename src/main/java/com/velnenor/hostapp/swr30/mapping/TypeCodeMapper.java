/*
 * Translates one set of integer type codes into another through a fixed many-to-one table, and any
 * input outside the table falls back to 0.
 */
package com.velnenor.hostapp.swr30.mapping;

public final class TypeCodeMapper {
    /**
     * Several inputs share one output, so the mapping cannot be reversed: 1, 2 and 30 all give 7,
     * while 38 joins 6 to 10 in giving 9.
     */
    public static int mapCode(int typeCode) {
        switch (typeCode) {
        case 1:
        case 2:
        case 30:
            return 7;
        case 3:
        case 4:
            return 13;
        case 5:
            return 6;
        case 6:
        case 7:
        case 8:
        case 9:
        case 10:
        case 38:
            return 9;
        case 11:
            return 4;
        case 12:
        case 13:
        case 18:
        case 40:
            return 19;
        case 14:
            return 18;
        case 15:
        case 16:
        case 17:
        case 41:
        case 42:
            return 22;
        case 19:
        case 20:
        case 22:
        case 23:
        case 43:
        case 44:
            return 20;
        case 21:
            return 16;
        case 24:
        case 31:
            return 8;
        case 25:
        case 26:
        case 27:
        case 28:
        case 29:
            return 24;
        case 32:
            return 23;
        case 33:
        case 34:
            return 14;
        case 35:
        case 36:
            return 25;
        case 37:
            return 5;
        case 39:
            return 2;
        // No listed case returns 0, so a result of 0 always means the input was not in the table,
        // negative values included.
        default:
            return 0;
        }
    }
}
