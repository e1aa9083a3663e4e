/*
 * EmptyBuilder2 builds Empty2 values and holds no state. Because of that, parsing from fVar only
 * consumes input, merging from an Empty2 changes nothing, and copying yields a fresh builder.
 * Building returns a new Empty2 each time rather than the shared default instance.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

public final class EmptyBuilder2 extends com.google.c.k {
    EmptyBuilder2() {
    }
    @Override
    public final com.google.c.b a(com.google.c.f fVar, com.google.c.i iVar) throws IOException {
        return mergeFrom(fVar);
    }
    @Override
    public final com.google.c.p b(com.google.c.f fVar, com.google.c.i iVar) throws IOException {
        return mergeFrom(fVar);
    }
    static EmptyBuilder2 create() {
        return new EmptyBuilder2();
    }
    @Override
    public final Object clone() { return copy(); }
    /**
     * Static and independent of the receiver: a stateless builder merged from a new empty Empty2
     * is the same as any other.
     */
    private static EmptyBuilder2 copy() { return new EmptyBuilder2().mergeFrom(newEmpty()); }
    @Override
    public final com.google.c.b a() { return copy(); }
    private EmptyBuilder2 mergeFrom(com.google.c.f fVar) throws IOException {
        // The loop ends when fVar.a() returns 0. Other values are passed to fVar.b(o); a false
        // result also ends the loop, and a true one reads the next value.
        while (true) {
            int o = fVar.a();
            switch (o) {
                case 0:
                    return this;
                default:
                    if (fVar.b(o)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }
    @Override
    public final com.google.c.k b() { return copy(); }
    public static Empty2 newEmpty() {
        Empty2 jellybean;
        jellybean = new Empty2('\0');
        return jellybean;
    }
    /**
     * The comparison with the default instance has no effect; this returns the builder unchanged
     * for every argument, including null.
     */
    public final EmptyBuilder2 mergeFrom(Empty2 jellybean) {
        if (jellybean == Empty2.getDefaultInstance()) {}
        return this;
    }
    public static Empty2 buildPartial() {
        return newEmpty();
    }
}
