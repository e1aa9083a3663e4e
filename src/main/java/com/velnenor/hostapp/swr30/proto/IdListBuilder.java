package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder for IdList. Bit 1 of bitField0 means values is a private ArrayList this builder may
 * change; bit 2 means the same for longValues. A clear bit means the list may be shared or
 * unmodifiable and is copied before any change.
 */
public final class IdListBuilder extends com.google.c.k {
    IdListBuilder() {
    }

    static IdListBuilder create() {
        return new IdListBuilder();
    }

    private int bitField0;

    private List<Integer> values =
            Collections.emptyList();

    private List<Long> longValues =
            Collections.emptyList();
    /**
     * Constructs the IdList that is being built by this builder.
     *
     * @return The built IdList.
     */
    public final IdList build() {
        IdList result = new IdList('\0');
        if ((bitField0 & 0x00000001)
            == 0x00000001) {
            // Freezing the list and clearing the bit makes a later add copy it instead of changing
            // the list the built IdList holds.
            values = Collections.unmodifiableList(values);
            bitField0 = bitField0 & ~0x00000001;
        }
        result.values = values;
        if ((bitField0 & 0x00000002)
            == 0x00000002) {
            longValues = Collections.unmodifiableList(longValues);
            bitField0 = bitField0 & ~0x00000002;
        }
        result.longValues = longValues;
        return result;
    }

    /**
     * Merges the values read from the input into this builder.
     *
     * @param input The stream the values are read from.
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

    private IdListBuilder mergeFromStream(
            com.google.c.f input)
            throws IOException {
        int tag;
        while ((tag = input.a()) != 0) {
            switch (tag) {
                default: {
                    if (!input.b(tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    ensureValuesIsMutable();
                    values.add(input.e());
                    break;
                }
                // Tag 10 is field 1 in its length-delimited form; its values join the same list as
                // tag 8's, so both encodings are accepted.
                case 10: {
                    int length = input.c(input.e());
                    while (input.g() > 0) {
                        addValue(input.e());
                    }
                    input.d(length);
                    break;
                }
                case 16: {
                    ensureLongValuesIsMutable();
                    longValues.add(input.f());
                    break;
                }
                // Tag 18 does the same for field 2, appending to longValues.
                case 18: {
                    int length = input.c(input.e());
                    while (input.g() > 0) {
                        addLongValue(input.f());
                    }
                    input.d(length);
                    break;
                }
            }
        }
        return this;
    }
    private void ensureValuesIsMutable() {
        if ((bitField0 & 0x00000001) != 0x00000001) {
            values = new ArrayList<Integer>(values);
            bitField0 |= 0x00000001;
        }
    }

    /**
     * Appends the value to values.
     *
     * @param value To be added
     * @return This, for chaining.
     */
    public final IdListBuilder addValue(int value) {
        ensureValuesIsMutable();
        values.add(value);
        return this;
    }

    private void ensureLongValuesIsMutable() {
        if ((bitField0 & 0x00000002) != 0x00000002) {
            longValues = new ArrayList<Long>(longValues);
            bitField0 |= 0x00000002;
        }
    }

    /**
     * Appends the value to longValues.
     *
     * @param value To be added
     * @return This, for chaining.
     */
    public final IdListBuilder addLongValue(long value) {
        ensureLongValuesIsMutable();
        longValues.add(value);
        return this;
    }
    /**
     * Merges other into this Builder
     *
     * @param other The other instance
     *
     * @return This, for chaining.
     */
    public final IdListBuilder mergeFrom(IdList other) {
        if (other == IdList.getDefaultInstance()) {
            return this;
        }
        if (!other.values.isEmpty()) {
            // An empty list here adopts other's list as is; clearing the bit forces a copy before
            // this builder adds to it.
            if (values.isEmpty()) {
                values = other.values;
                bitField0 = bitField0 & ~0x00000001;
            } else {
                ensureValuesIsMutable();
                values.addAll(other.values);
            }
        }
        if (!other.longValues.isEmpty()) {
            if (longValues.isEmpty()) {
                longValues = other.longValues;
                bitField0 = bitField0 & ~0x00000002;
            } else {
                ensureLongValuesIsMutable();
                longValues.addAll(other.longValues);
            }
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
    private IdListBuilder copy() {
        // build() freezes this builder's lists; both builders then share them until one adds,
        // which copies first.
        return new IdListBuilder().mergeFrom(build());
    }

    @Override
    public final com.google.c.b a() {
        return copy();
    }

    @Override
    public final com.google.c.k b() {
        return copy();
    }
    public final IdList buildPartial() {
        return build();
    }
}
