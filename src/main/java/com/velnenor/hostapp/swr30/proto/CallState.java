/*
 * Maps the call states to the integers 0 to 3 that messages carry, and forNumber turns such an
 * integer back into a state.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.m;

public enum CallState {
    CALL_IDLE(0),
    CALL_RINGING(1),
    CALL_OUTGOING(2),
    CALL_ONGOING(3),
    ;

    private static m<CallState> PARSER;
    final int number;

    static {
        PARSER = new CallStateParser();
    }

    private CallState(int value) {
        this.number = value;
    }

    /**
     * Returns null for any value outside 0 to 3, which the builder then treats as a value to drop.
     */
    public static CallState forNumber(int number) {
        switch (number) {
            case 0:
                return CALL_IDLE;
            case 1:
                return CALL_RINGING;
            case 2:
                return CALL_OUTGOING;
            case 3:
                return CALL_ONGOING;
            default:
                return null;
        }
    }
}
