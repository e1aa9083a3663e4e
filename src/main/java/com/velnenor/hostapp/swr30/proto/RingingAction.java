/*
 * Maps the two ringing actions to 1 and 2, carried as field 1 of RingingActionMessage.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.m;

public enum RingingAction {
    MUTE_RINGING(1),
    END_CALL(2),
    ;

    private static m<RingingAction> PARSER;
    final int number;

    static {
        PARSER = new RingingActionParser();
    }

    private RingingAction(int value) {
        this.number = value;
    }

    /**
     * Returns null for 0 and for any number above 2, and the builder drops such values.
     */
    public static RingingAction forNumber(int number) {
        switch (number) {
            case 1:
                return MUTE_RINGING;
            case 2:
                return END_CALL;
            default:
                return null;
        }
    }
}
