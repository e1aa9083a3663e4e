/*
 * Lists three press kinds with wire numbers 1, 2 and 3, kept in both value and number, and maps a
 * number back to its constant through valueOf.
 */
package com.velnenor.hostapp.swr30.proto;

public enum PressType {
    SINGLE(1),
    DOUBLE(2),
    TRIPLE(3);

    private static com.google.c.m<PressType> converter = new PressTypeMap();
    final int value;

    /** The wire number, the same as value. */
    final int number;

    PressType(int paramInt) {
        this.value = paramInt;
        this.number = paramInt;
    }

    /**
     * Returns null for any number other than 1, 2 or 3, such as 0 or 4; case 3 falls out of the
     * switch to the final return of TRIPLE.
     */
    public static PressType valueOf(int paramInt) {
        switch (paramInt) {
            default:
                return null;
            case 1:
                return SINGLE;
            case 2:
                return DOUBLE;
            case 3:
        }
        return TRIPLE;
    }
    public static PressType forNumber(int number) {
        return valueOf(number);
    }
}
