/*
 * Maps the sleep depths AWAKE, LIGHT and DEEP to the numbers 0, 1 and 2 for
 * ActivityStatus.sleepState; forNumber turns read numbers back into constants.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.m;

public enum SleepState {
    AWAKE(0),
    LIGHT(1),
    DEEP(2);
    
    final int number;

    private SleepState(final int number) {
        this.number = number;
    }

    /**
     * Returns null for numbers outside 0 to 2, such as 3, which the builder then skips, leaving
     * the sleep state unset.
     */
    public static SleepState forNumber(final int value) {
        final SleepState state;
        switch (value) {
            case 0: {
                state = SleepState.AWAKE;
                break;
            }
            case 1: {
                state = SleepState.LIGHT;
                break;
            }
            case 2: {
                state = SleepState.DEEP;
                break;
            }
            default: {
                state = null;
            }
        }
        return state;
    }
    
    private static m<SleepState> PARSER = new SleepStateParser();
}
