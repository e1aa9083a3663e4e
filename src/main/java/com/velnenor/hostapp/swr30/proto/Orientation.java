/*
 * Maps the two orientations to 1 and 2, which CallStateMessage writes as field 4.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.m;

public enum Orientation {
    PORTRAIT(1),
    LANDSCAPE(2),
    ;

    private static m<Orientation> PARSER;
    final int number;

    static {
        PARSER = new OrientationParser();
    }

    private Orientation(int value) {
        this.number = value;
    }

    /**
     * Any other number, including 0, gives null, and the builder ignores it.
     */
    public static Orientation forNumber(int number) {
        switch (number) {
            case 1:
                return PORTRAIT;
            case 2:
                return LANDSCAPE;
            default:
                return null;
        }
    }
}
