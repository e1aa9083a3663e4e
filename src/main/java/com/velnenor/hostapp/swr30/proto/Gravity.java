/*
 * Lists eight gravity options, each keeping a fixed int in the public value field, and holds an
 * m-typed PARSER.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.m;

public enum Gravity {
    NO_GRAVITY(0),
    TOP(48),
    BOTTOM(80),
    LEFT(3),
    RIGHT(5),
    CENTER_VERTICAL(16),
    CENTER_HORIZONTAL(1),
    CENTER(17);

    private static m<Gravity> PARSER = new GravityParser();
    public final int value;

    private Gravity(int i) {
        this.value = i;
    }
}
