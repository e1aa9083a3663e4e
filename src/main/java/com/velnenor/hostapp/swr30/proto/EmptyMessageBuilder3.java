/*
 * Builder for EmptyMessage3 that keeps no state. buildPartial returns a new empty message,
 * mergeFrom changes nothing, and parseFields reads and skips every tag. Copies made by clone, a()
 * and b() are new builders.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.b;
import com.google.c.f;
import com.google.c.i;
import com.google.c.k;
import com.google.c.p;

import java.io.IOException;

public final class EmptyMessageBuilder3 extends k {

    EmptyMessageBuilder3() {
    }

    static EmptyMessageBuilder3 access$500() {
        return new EmptyMessageBuilder3();
    }

    /**
     * Can be static because there is no state to copy; merging the built message adds nothing.
     */
    private static EmptyMessageBuilder3 copyBuilder() {
        return new EmptyMessageBuilder3().mergeFrom(buildPartial());
    }

    @Override
    public final Object clone() {
        return copyBuilder();
    }

    public static EmptyMessage3 buildPartial() {
        return new EmptyMessage3((char) 0);
    }

    // Skips all fields until the end of input or a tag that cannot be skipped.
    private EmptyMessageBuilder3 parseFields(f input) throws IOException {
        int tag;
        while ((tag = input.a()) != 0) {
            switch (tag) {
                // Every tag takes the skip path; a false from input.b(tag) reaches the break and
                // ends the loop.
                default: {
                    if (input.b(tag)) {
                        continue;
                    }
                }
            }
            break;
        }
        return this;
    }

    /**
     * Both branches return this unchanged, so the default check does not affect the result.
     */
    public final EmptyMessageBuilder3 mergeFrom(EmptyMessage3 other) {
        if (other == EmptyMessage3.getDefaultInstance()) return this;
        return this;
    }

    @Override
    public final b a() {
        return copyBuilder();
    }

    /**
     * Parses into this builder; the registry argument is not used.
     */
    @Override
    public final b a(f input, i extensionRegistry) throws IOException {
        return parseFields(input);
    }

    @Override
    public final k b() {
        return copyBuilder();
    }

    @Override
    public final p b(f input, i extensionRegistry) throws IOException {
        return parseFields(input);
    }
}
