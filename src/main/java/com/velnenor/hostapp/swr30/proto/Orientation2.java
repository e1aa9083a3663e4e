/*
 * Two orientations with wire numbers 1 and 2; forNumber maps a number back to its constant and
 * returns null for anything else.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.m;

public enum Orientation2 {
    PORTRAIT(1), LANDSCAPE(2);

    private static m<Orientation2> PARSER = new OrientationParser2();
    /**
     * The number written for this constant; unlike the ordinal, it starts at 1.
     */
    final int value;

    private Orientation2(int index) {
        this.value = index;
    }

    public static Orientation2 forNumber(int value) {
        switch (value) {
            case 1:
                return PORTRAIT;
            case 2:
                return LANDSCAPE;
            default:
                return null;
        }
    }
}
