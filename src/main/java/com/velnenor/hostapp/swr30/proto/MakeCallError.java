/*
 * Maps the wire numbers 1 and 2 to two enum constants and back.
 */
package com.velnenor.hostapp.swr30.proto;

public enum MakeCallError {
    MAKE_CALL_INVALID_NUMBER(1),
    MAKE_CALL_UNKNOWN_ERROR(2);

    private static com.google.c.m<MakeCallError> PARSER = new MakeCallErrorParser();

    final int number;

    private MakeCallError(int number) {
        this.number = number;
    }

    /**
     * Returns null for any other number, such as 0 or 3, so callers must check before use.
     */
    public static MakeCallError forNumber(int number) {
        switch (number) {
            case 1:
                return MAKE_CALL_INVALID_NUMBER;
            case 2:
                return MAKE_CALL_UNKNOWN_ERROR;
            default:
                return null;
        }
    }
}
