/*
 * Accumulates PlayerConfig fields, each setter storing a value and raising the matching presence
 * bit in bitField0. Values arrive through the setters, through mergeFrom from an existing
 * PlayerConfig, or through mergeFromStream, which both parsing overloads delegate to. buildPartial
 * copies every value and the ten presence bits into a new PlayerConfig; build does the same and
 * also stores memoizedInitialized on it. clone and the argument-free a() and b() each return a new
 * builder merged from a buildPartial snapshot.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;

public final class PlayerConfigBuilder extends com.google.c.k {
    PlayerConfigBuilder() {
    }

    static PlayerConfigBuilder create() {
        return new PlayerConfigBuilder();
    }

    /**
     * Presence bits, bit n-1 for field n, from 0x1 for index to 0x200 for muted; a clear bit keeps
     * that field out of the built message's output.
     */
    public int bitField0;

    public int index;

    /**
     * Starts at com.google.c.d.b, matching the default PlayerConfig; setLabel and setDescription
     * reject null.
     */
    private com.google.c.d label = com.google.c.d.b;

    private boolean enabled;

    private int priority;

    private com.google.c.d description = com.google.c.d.b;

    private boolean visible;

    private boolean autoPlay;

    private boolean repeat;

    public boolean shuffle;

    public boolean muted;
    
    public final PlayerConfig build() {
        PlayerConfig result = buildPartial();
        // A fresh buildPartial result always has -1 here, so the flag is computed and stored.
        byte isInitialized = result.memoizedInitialized;
        if (isInitialized == -1) {
            // The flag always comes out as 1 and is cached on the result.
            isInitialized = (byte) (1 == 1 ? 1 : 0);
            result.memoizedInitialized = isInitialized;
        }
        if (!(isInitialized == 1)) {
            throw new com.google.c.q();
        }
        return result;
    }
    
    /**
     * Constructs the PlayerConfig being built by this builder without checking
     * that it is initialized.
     *
     * @return The built PlayerConfig.
     */
    public final PlayerConfig buildPartial() {
        PlayerConfig result = new PlayerConfig('\0');
        // Presence bits are copied one by one into toBitField_, while every value is copied
        // whether or not its bit is set; after only setIndex(3) the result has bitField0 0x1,
        // index 3 and every other field at its starting value.
        int bitField_ = bitField0;
        int toBitField_ = 0;
        if ((bitField_ & 0x00000001)
            == 0x00000001) {
            toBitField_ |= 0x00000001;
        }
        result.index = index;
        if ((bitField_ & 0x00000002)
            == 0x00000002) {
            toBitField_ |= 0x00000002;
        }
        result.label = label;
        if ((bitField_ & 0x00000004)
            == 0x00000004) {
            toBitField_ |= 0x00000004;
        }
        result.enabled = enabled;
        if ((bitField_ & 0x00000008)
            == 0x00000008) {
            toBitField_ |= 0x00000008;
        }
        result.priority = priority;
        if ((bitField_ & 0x00000010)
            == 0x00000010) {
            toBitField_ |= 0x00000010;
        }
        result.description = description;
        if ((bitField_ & 0x00000020)
            == 0x00000020) {
            toBitField_ |= 0x00000020;
        }
        result.visible = visible;
        if ((bitField_ & 0x00000040)
            == 0x00000040) {
            toBitField_ |= 0x00000040;
        }
        result.autoPlay = autoPlay;
        if ((bitField_ & 0x00000080)
            == 0x00000080) {
            toBitField_ |= 0x00000080;
        }
        result.repeat = repeat;
        if ((bitField_ & 0x00000100)
            == 0x00000100) {
            toBitField_ |= 0x00000100;
        }
        result.shuffle = shuffle;
        if ((bitField_ & 0x00000200)
            == 0x00000200) {
            toBitField_ |= 0x00000200;
        }
        result.muted = muted;
        // Only the ten defined bits reach the result; any higher bit in this builder's bitField0
        // is dropped.
        result.bitField0 = toBitField_;
        return result;
    }

    /**
     * Merges the fields read from the input into this builder.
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
        // Both overloads ignore extensionRegistry and parse the same way.
        return mergeFromStream(input);
    }

    @Override
    public final com.google.c.p b(
            com.google.c.f input,
            com.google.c.i extensionRegistry)
            throws IOException {
        return mergeFromStream(input);
    }

    private PlayerConfigBuilder mergeFromStream(
            com.google.c.f input)
            throws IOException {
        int tag;
        // Reads tags until input.a() returns 0; a tag is the field number times eight plus 0 for
        // numeric and boolean fields or 2 for label and description, e.g. 42 is field 5.
        while ((tag = input.a()) != 0) {
            switch (tag) {
                default: {
                    // For any other tag, parsing stops with the builder as filled so far when
                    // input.b(tag) returns false; otherwise the loop reads on.
                    if (!input.b(tag)) {
                        return this;
                    }
                    break;
                }
                case 8: {
                    // Each case raises the presence bit before storing, so a parsed field is
                    // written back out even at its default value, e.g. enabled read as false.
                    bitField0 |= 0x00000001;
                    index = input.e();
                    break;
                }
                case 18: {
                    bitField0 |= 0x00000002;
                    label = input.d();
                    break;
                }
                case 24: {
                    bitField0 |= 0x00000004;
                    enabled = input.b();
                    break;
                }
                case 32: {
                    bitField0 |= 0x00000008;
                    priority = input.e();
                    break;
                }
                case 42: {
                    bitField0 |= 0x00000010;
                    description = input.d();
                    break;
                }
                case 48: {
                    bitField0 |= 0x00000020;
                    visible = input.b();
                    break;
                }
                case 56: {
                    bitField0 |= 0x00000040;
                    autoPlay = input.b();
                    break;
                }
                case 64: {
                    bitField0 |= 0x00000080;
                    repeat = input.b();
                    break;
                }
                case 72: {
                    bitField0 |= 0x00000100;
                    shuffle = input.b();
                    break;
                }
                case 80: {
                    bitField0 |= 0x00000200;
                    muted = input.b();
                    break;
                }
            }
        }
        // Fields absent from the input keep this builder's earlier values, and a repeated tag
        // leaves the last value read.
        return this;
    }
    public final PlayerConfigBuilder setIndex(int v) {
        bitField0 |= 0x00000001;
        index = v;

        return this;
    }
    public final PlayerConfigBuilder setLabel(com.google.c.d v) {
        // null is rejected before the bit is raised, so a failed call leaves the builder
        // unchanged.
        if (v == null) {
            throw new NullPointerException();
        }
        bitField0 |= 0x00000002;
        label = v;

        return this;
    }
    public final PlayerConfigBuilder setEnabled(boolean v) {
        bitField0 |= 0x00000004;
        enabled = v;

        return this;
    }
    public final PlayerConfigBuilder setPriority(int v) {
        bitField0 |= 0x00000008;
        priority = v;

        return this;
    }
    public final PlayerConfigBuilder setDescription(com.google.c.d v) {
        if (v == null) {
            throw new NullPointerException();
        }
        bitField0 |= 0x00000010;
        description = v;

        return this;
    }
    public final PlayerConfigBuilder setVisible(boolean v) {
        bitField0 |= 0x00000020;
        visible = v;

        return this;
    }
    public final PlayerConfigBuilder setAutoPlay(boolean v) {
        bitField0 |= 0x00000040;
        autoPlay = v;

        return this;
    }
    public final PlayerConfigBuilder setRepeat(boolean v) {
        bitField0 |= 0x00000080;
        repeat = v;

        return this;
    }
    public final PlayerConfigBuilder setShuffle(boolean v) {
        bitField0 |= 0x00000100;
        shuffle = v;

        return this;
    }
    public final PlayerConfigBuilder setMuted(boolean v) {
        bitField0 |= 0x00000200;
        muted = v;

        return this;
    }
    /**
     * Merges other into this Builder
     *
     * @param other The other instance
     *
     * @return This, for chaining.
     */
    public final PlayerConfigBuilder mergeFrom(PlayerConfig other) {
        // The default instance has no presence bits, so this shortcut gives the same result as the
        // checks below.
        if (other == PlayerConfig.getDefaultInstance()) {
            return this;
        }
        // Only fields present in other are copied, each through its setter so the local bit is
        // raised too; e.g. other with bits 0x3 overwrites index and label and nothing else.
        if ((other.bitField0 & 0x00000001)
            == 0x00000001) {
            setIndex(other.index);
        }
        if ((other.bitField0 & 0x00000002)
            == 0x00000002) {
            setLabel(other.label);
        }
        if ((other.bitField0 & 0x00000004)
            == 0x00000004) {
            setEnabled(other.enabled);
        }
        if ((other.bitField0 & 0x00000008)
            == 0x00000008) {
            setPriority(other.priority);
        }
        if ((other.bitField0 & 0x00000010)
            == 0x00000010) {
            setDescription(other.description);
        }
        if ((other.bitField0 & 0x00000020)
            == 0x00000020) {
            setVisible(other.visible);
        }
        if ((other.bitField0 & 0x00000040)
            == 0x00000040) {
            setAutoPlay(other.autoPlay);
        }
        if ((other.bitField0 & 0x00000080)
            == 0x00000080) {
            setRepeat(other.repeat);
        }
        if ((other.bitField0 & 0x00000100)
            == 0x00000100) {
            setShuffle(other.shuffle);
        }
        if ((other.bitField0 & 0x00000200)
            == 0x00000200) {
            setMuted(other.muted);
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
    private PlayerConfigBuilder copy() {
        // mergeFrom copies only present fields from the snapshot, so the new builder keeps this
        // builder's set fields and bits, while fields without a bit start at their defaults.
        return new PlayerConfigBuilder().mergeFrom(buildPartial());
    }

    @Override
    public final com.google.c.b a() {
        return copy();
    }

    @Override
    public final com.google.c.k b() {
        return copy();
    }

    /**
     * Sets visible and its bit 0x20; there is no field named started.
     */
    public final PlayerConfigBuilder setStarted(boolean v) {
        return setVisible(v);
    }

    /**
     * Sets autoPlay and its bit 0x40.
     */
    public final PlayerConfigBuilder setStopRequested(boolean v) {
        return setAutoPlay(v);
    }

    /**
     * Sets repeat and its bit 0x80.
     */
    public final PlayerConfigBuilder setAutoStop(boolean v) {
        return setRepeat(v);
    }
}
