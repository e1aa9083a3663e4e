/*
 * Collects an int, a d payload and a CachePolicy, and turns them into a StatusMessage. The values
 * come from setters, from merging another StatusMessage, or from tagged values read off an f
 * reader. Each stored value sets a presence bit in bitField0, and buildPartial passes along only
 * the bits that are set. clone and the a()/b() overrides all go through copyBuilder, which
 * snapshots the state with buildPartial and merges it into a fresh builder.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.b;
import com.google.c.d;
import com.google.c.f;
import com.google.c.i;
import com.google.c.k;
import com.google.c.p;
import java.io.IOException;

public final class CacheConfigBuilder extends k {
    /**
     * Presence bits are 1 for maxEntries, 2 for payload and 4 for policy; setters, parsing and
     * merging set them, and nothing here clears them.
     */
    private int bitField0;
    private int maxEntries;
    private d payload = d.b;
    private CachePolicy policy = CachePolicy.DEFAULT;

    CacheConfigBuilder() {
    }

    /**
     * Tags 8, 18 and 24 are fields 1, 2 and 3 (field number times eight plus wire type 0 or 2),
     * and a repeated tag overwrites the earlier value. Tag 0, or a false answer from obj.b for any
     * other tag, ends the loop and returns this builder.
     */
    private CacheConfigBuilder readFrom(f obj) throws IOException {
        while (true) {
            int readTag = obj.a();
            switch (readTag) {
                case 0:
                    break;
                case 8:
                    this.bitField0 |= 1;
                    this.maxEntries = obj.e();
                    continue;
                case 18:
                    this.bitField0 |= 2;
                    this.payload = obj.d();
                    continue;
                case 24:
                    // Unknown enum numbers are skipped.
                    CachePolicy value = CachePolicy.forNumber(obj.e());
                    if (value != null) {
                        this.bitField0 |= 4;
                        this.policy = value;
                    }
                    continue;
                default:
                    if (!obj.b(readTag)) {
                        break;
                    } else {
                        continue;
                    }
            }
            return this;
        }
    }

    private CacheConfigBuilder copyBuilder() {
        return new CacheConfigBuilder().mergeFrom(buildPartial());
    }

    @Override
    public final b a() {
        return copyBuilder();
    }

    @Override
    public final b a(f obj, i registry) throws IOException {
        return readFrom(obj);
    }

    public final CacheConfigBuilder setMaxEntries(int value) {
        this.bitField0 |= 1;
        this.maxEntries = value;
        return this;
    }

    public final CacheConfigBuilder setPayload(d value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField0 |= 2;
        this.payload = value;
        return this;
    }

    /**
     * Identity comparison skips the default instance; otherwise each field present in other
     * overwrites this builder's value and absent ones leave it alone. A present but null kind
     * throws, though index and label may already have been applied by then.
     */
    public final CacheConfigBuilder mergeFrom(StatusMessage other) {
        if (other != StatusMessage.getDefaultInstance()) {
            if ((other.bitField0 & 1) == 1) {
                setMaxEntries(other.index);
            }
            if ((other.bitField0 & 2) == 2) {
                setPayload(other.label);
            }
            if ((other.bitField0 & 4) == 4) {
                CachePolicy otherPolicy = other.kind;
                if (otherPolicy == null) {
                    throw new NullPointerException();
                }
                this.bitField0 |= 4;
                this.policy = otherPolicy;
            }
        }
        return this;
    }

    @Override
    public final k b() {
        return copyBuilder();
    }

    @Override
    public final p b(f obj, i registry) throws IOException {
        return readFrom(obj);
    }

    /**
     * Values are always copied but presence bits only when set: after just setMaxEntries(10), the
     * result has index 10 and bitField0 1, with label d.b and kind DEFAULT.
     */
    public final StatusMessage buildPartial() {
        int from_bitField0_ = 0;
        StatusMessage result = new StatusMessage('\0');
        int builderBits = this.bitField0;
        if ((builderBits & 1) == 1) {
            from_bitField0_ = 1;
        }
        result.index = this.maxEntries;
        if ((builderBits & 2) == 2) {
            from_bitField0_ |= 2;
        }
        result.label = this.payload;
        if ((builderBits & 4) == 4) {
            from_bitField0_ |= 4;
        }
        result.kind = this.policy;
        result.bitField0 = from_bitField0_;
        return result;
    }

    @Override
    public final Object clone() {
        return copyBuilder();
    }
    static CacheConfigBuilder create() {
        return new CacheConfigBuilder();
    }

    public final CacheConfigBuilder setIndex(int value) {
        return setMaxEntries(value);
    }

    public final CacheConfigBuilder setLabel(d value) {
        return setPayload(value);
    }

    /**
     * There is no initialization check, so this gives exactly what buildPartial gives.
     */
    public final StatusMessage build() {
        return buildPartial();
    }
}
