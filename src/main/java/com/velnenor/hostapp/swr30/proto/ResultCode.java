/*
 * Lists five result codes numbered 1 to 5 and maps a wire number back to its constant.
 */
package com.velnenor.hostapp.swr30.proto;

public enum ResultCode {
    OK(1),
    UNKNOWN(2),
    NOT_FOUND(3),
    INVALID(4),
    VOL_FULL(5);

    private static com.google.c.m<ResultCode> converter = new ResultCodeMap();
    final int value;

    ResultCode(int paramInt) {
        this.value = paramInt;
    }

    /**
     * Any number outside 1 to 5, such as 0, gives null; 5 falls out of the switch to the return of
     * VOL_FULL.
     */
    public static ResultCode valueOf(int paramInt) {
        switch (paramInt) {
            default:
                return null;
            case 1:
                return OK;
            case 2:
                return UNKNOWN;
            case 3:
                return NOT_FOUND;
            case 4:
                return INVALID;
            case 5:
        }
        return VOL_FULL;
    }
}
