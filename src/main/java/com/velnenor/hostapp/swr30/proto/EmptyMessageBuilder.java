package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

/**
 * Builder holding no state, so build() and copy() are static and every build() call returns a new
 * EmptyMessage.
 */
public final class EmptyMessageBuilder extends com.google.c.k {
    EmptyMessageBuilder() {
    }

    static EmptyMessageBuilder create() {
        return new EmptyMessageBuilder();
    }

    /**
     * Constructs a new EmptyMessage.
     *
     * @return The built EmptyMessage.
     */
    public static EmptyMessage build() {
        return new EmptyMessage('\0');
    }

    /**
     * Skips the fields read from the input, as the message has none.
     *
     * @param input The stream the fields are read from.
     * @param extensionRegistry Not used.
     *
     * @return This builder.
     *
     * @throws IOException If an underlying I/O error occurs.
     */
    @Override
    public final com.google.c.b a(
            com.google.c.f input,
            com.google.c.i extensionRegistry)
            throws IOException {
        return mergeFromStream(input);
    }

    @Override
    public final com.google.c.p b(
            com.google.c.f input,
            com.google.c.i extensionRegistry)
            throws IOException {
        return mergeFromStream(input);
    }

    private EmptyMessageBuilder mergeFromStream(
            com.google.c.f input)
            throws IOException {
        int tag;
        while ((tag = input.a()) != 0) {
            // Every tag is unknown here and goes to input.b; a false result stops parsing early.
            switch (tag) {
                default: {
                    if (!input.b(tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
        return this;
    }
    /**
     * Merges other into this Builder
     *
     * @param other The other instance
     *
     * @return This, for chaining.
     */
    public final EmptyMessageBuilder mergeFrom(EmptyMessage other) {
        // Both paths return this, as there are no fields to copy from other.
        if (other == EmptyMessage.getDefaultInstance()) {
            return this;
        }
        return this;
    }

    /**
     * Constructs a new Builder for the same type as this Builder
     * and merges in a clone of this instance
     *
     * @return The newly constructed and populated Builder.
     */
    @Override
    public final Object clone() {
        return copy();
    }
    private static EmptyMessageBuilder copy() {
        return new EmptyMessageBuilder().mergeFrom(build());
    }

    @Override
    public final com.google.c.b a() {
        return copy();
    }

    @Override
    public final com.google.c.k b() {
        return copy();
    }
    public static EmptyMessage buildPartial() {
        return build();
    }
}
