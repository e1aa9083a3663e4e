/*
 * AckBuilder builds Ack values, which carry no fields, so the builder holds no state of its own.
 * Reading from fVar consumes input until the loop ends and keeps nothing. Merging from an Ack,
 * copying, and building all come down to creating a fresh builder or a fresh Ack.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

public final class AckBuilder extends com.google.c.k {
    AckBuilder() {
    }
    @Override
    public final com.google.c.b a(com.google.c.f fVar, com.google.c.i iVar) throws IOException {
        return mergeFrom(fVar);
    }
    @Override
    public final com.google.c.p b(com.google.c.f fVar, com.google.c.i iVar) throws IOException {
        return mergeFrom(fVar);
    }
    static AckBuilder create() {
        return new AckBuilder();
    }
    @Override
    public final Object clone() { return copy(); }
    /**
     * The copy is static and ignores the current builder, because a builder with no state is equal
     * to any fresh one.
     */
    private static AckBuilder copy() { return new AckBuilder().mergeFrom(newEmpty()); }
    @Override
    public final com.google.c.b a() { return copy(); }
    private AckBuilder mergeFrom(com.google.c.f fVar) throws IOException {
        // The loop returns when fVar.a() yields 0. Any other value goes to fVar.b(o), and the loop
        // stops as soon as that call returns false.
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
    public static Ack newEmpty() {
        Ack confirm;
        confirm = new Ack('\0');
        return confirm;
    }
    public final AckBuilder mergeFrom(Ack confirm) {
        if (confirm == Ack.getDefaultInstance()) {}
        return this;
    }
    /**
     * Each call returns a new Ack, not the shared default instance, so comparing results by
     * identity against getDefaultInstance() is false.
     */
    public static Ack buildPartial() {
        return newEmpty();
    }
}
