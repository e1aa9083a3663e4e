/*
 * Enumerates four page lifecycle states numbered 1 to 4. PageState writes a state's number field,
 * and PageStateBuilder maps parsed numbers back through forNumber, whose null result for anything
 * else makes the value be skipped.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.m;

public enum LifecycleState {
    START(1),
    RESUME(2),
    SUSPEND(3),
    STOP(4);
    
    private static m<LifecycleState> internalValueMap;
    final int number;

    static {
        internalValueMap = new LifecycleStateMap();
    }

    private LifecycleState(int value) {
        this.number = value;
    }

    public static LifecycleState forNumber(int value) {
        switch (value) {
            case 1:
                return START;
            case 2:
                return RESUME;
            case 3:
                return SUSPEND;
            case 4:
                return STOP;
            default:
                return null;
        }
    }
}
