/*
 * Builds EmptyResponse values, which carry no data, so no step here changes the builder. The parse
 * loop consumes input until tag 0 or until input.b(tag) returns false, keeping nothing it reads;
 * mergeFrom(EmptyResponse) returns this for any argument; buildPartial is static and creates a new
 * EmptyResponse.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

public final class EmptyResponseBuilder extends com.google.c.k {
    EmptyResponseBuilder() {
    }

    private EmptyResponseBuilder mergeFrom(com.google.c.f input) throws IOException {
        boolean done = false;
        while (!done) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    done = true;
                    break;
                default:
                    // Every non-zero tag lands here, because no field tags are known; a true
                    // result from input.b(tag) keeps the loop reading.
                    if (input.b(tag)) {
                        break;
                    } else {
                        done = true;
                        break;
                    }
            }
        }
        return this;
    }

    @Override
    public Object clone() {
        return cloneBuilder();
    }

    private static EmptyResponseBuilder cloneBuilder() {
        // The clone is a fresh builder; merging an empty result changes nothing in it.
        return new EmptyResponseBuilder().mergeFrom(buildPartial());
    }

    @Override
    public com.google.c.p b(com.google.c.f input, com.google.c.i extensionRegistry) throws IOException {
        return mergeFrom(input);
    }

    @Override
    public com.google.c.b a(com.google.c.f input, com.google.c.i extensionRegistry) throws IOException {
        return mergeFrom(input);
    }

    @Override
    public com.google.c.k b() {
        return cloneBuilder();
    }

    @Override
    public com.google.c.b a() {
        return cloneBuilder();
    }

    public static EmptyResponse buildPartial() {
        EmptyResponse emptyResponse = new EmptyResponse('\0');
        return emptyResponse;
    }

    public EmptyResponseBuilder mergeFrom(EmptyResponse other) {
        if (other == EmptyResponse.getDefaultInstance()) {
            return this;
        }
        return this;
    }

}
