/*
 * Lists three flow options, each carrying its fixed int in the public value field.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.m;

public enum Flow {
    NO_FLOW(0),
    HORIZONTAL(1),
    VERTICAL(2);

    private static m<Flow> PARSER = new FlowParser();
    public final int value;

    private Flow(int i) {
        this.value = i;
    }
}
