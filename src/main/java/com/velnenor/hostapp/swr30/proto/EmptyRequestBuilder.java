/*
 * Builder for Ping3, which has no fields. build and buildPartial are static and each returns a new
 * Ping3, while mergeFrom and mergePing return the builder unchanged. mergeFromStream hands every
 * nonzero tag to b(tag) and stores nothing, stopping at tag 0 or when b(tag) returns false.
 * createBuilder backs clone and the overridden b() and a().
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

public final class EmptyRequestBuilder extends com.google.c.k {

    EmptyRequestBuilder() {
    }

    public final EmptyRequestBuilder mergeFrom(Ping3 paramPing3) {
        // the message has no fields, so there is nothing to merge
        if (paramPing3 == Ping3.getDefaultInstance()) {
        }
        return this;
    }

    private EmptyRequestBuilder mergeFromStream(com.google.c.f paramCodedInputStream) throws IOException {
        while (true) {
            int tag = paramCodedInputStream.a();
            switch (tag) {
                default:
                    // When b(tag) returns false, control falls through into case 0 and returns.
                    if (paramCodedInputStream.b(tag)) {
                        break;
                    }
                case 0:
                    return this;
            }
        }
    }

    public static Ping3 build() {
        return new Ping3('\0');
    }

    private static EmptyRequestBuilder createBuilder() {
        return new EmptyRequestBuilder().mergeFrom(build());
    }

    @Override
    public final com.google.c.k b() {
        return createBuilder();
    }

    @Override
    public final com.google.c.b a(com.google.c.f paramCodedInputStream, com.google.c.i paramExtensionRegistryLite) throws IOException {
        return mergeFromStream(paramCodedInputStream);
    }

    @Override
    public final com.google.c.p b(com.google.c.f paramCodedInputStream, com.google.c.i paramExtensionRegistryLite) throws IOException {
        return mergeFromStream(paramCodedInputStream);
    }

    @Override
    public final Object clone() {
        return createBuilder();
    }

    @Override
    public final com.google.c.b a() {
        return createBuilder();
    }
    public static Ping3 buildPartial() {
        return build();
    }
    static EmptyRequestBuilder create() {
        return new EmptyRequestBuilder();
    }
    /**
     * Delegates to mergeFrom, so it also leaves the builder as it was.
     */
    public final EmptyRequestBuilder mergePing(Ping3 other) {
        return mergeFrom(other);
    }
}
