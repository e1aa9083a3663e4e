/*
 * Maps the headset states to the numbers 0 to 2 that CallStateMessage writes as field 5.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.m;

public enum HeadsetState {
    A3_CONNECTED(0),
    EXTERNAL_HEADSET_CONNECTED(1),
    NONE_CONNECTED(2),
    ;

    private static m<HeadsetState> PARSER;
    final int number;

    static {
        PARSER = new HeadsetStateParser();
    }

    private HeadsetState(int value) {
        this.number = value;
    }

    /**
     * Returns null for any other number, which CallStateMessageBuilder then drops without setting
     * the headset bit.
     */
    public static HeadsetState forNumber(int number) {
        switch (number) {
            case 0:
                return A3_CONNECTED;
            case 1:
                return EXTERNAL_HEADSET_CONNECTED;
            case 2:
                return NONE_CONNECTED;
            default:
                return null;
        }
    }
}
