/*
 * PingBuilder2 builds Ping2 values and has no fields of its own. Reading from fVar consumes input
 * until the loop ends and keeps nothing. Merging from a Ping2 returns the builder untouched, and
 * copying gives a fresh builder. buildPartial returns a new Ping2 each time rather than the shared
 * default instance.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

public final class PingBuilder2 extends com.google.c.k {
    PingBuilder2() {
    }
    @Override
    public final com.google.c.b a(com.google.c.f fVar, com.google.c.i iVar) throws IOException {
        return mergeFrom(fVar);
    }
    @Override
    public final com.google.c.p b(com.google.c.f fVar, com.google.c.i iVar) throws IOException {
        return mergeFrom(fVar);
    }
    static PingBuilder2 create() {
        return new PingBuilder2();
    }
    @Override
    public final Object clone() { return copy(); }
    /**
     * Static because there is no state to carry: a new builder merged from a new empty Ping2 is
     * the same as this one.
     */
    private static PingBuilder2 copy() { return new PingBuilder2().mergeFrom(newEmpty()); }
    @Override
    public final com.google.c.b a() { return copy(); }
    private PingBuilder2 mergeFrom(com.google.c.f fVar) throws IOException {
        // The loop reads values from fVar.a() until it gets 0, or until fVar.b(o) returns false
        // for a non-zero value.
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
    public static Ping2 newEmpty() {
        Ping2 ping;
        ping = new Ping2('\0');
        return ping;
    }
    /**
     * The identity check does nothing, and every argument, null included, returns this builder
     * unchanged.
     */
    public final PingBuilder2 mergeFrom(Ping2 ping) {
        if (ping == Ping2.getDefaultInstance()) {}
        return this;
    }
    public static Ping2 buildPartial() {
        return newEmpty();
    }
}
