/*
 * Builds PageIndex messages from setIndex, from merging another PageIndex, or from tagged values
 * of an f reader, with bit 1 of bitField0 recording whether index was given. Copies for clone and
 * the a()/b() overrides are snapshots through buildPartial merged into a fresh builder. build adds
 * an initialization check on top of buildPartial.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.b;
import com.google.c.f;
import com.google.c.i;
import com.google.c.k;
import com.google.c.p;
import com.google.c.q;
import java.io.IOException;

public final class PageIndexBuilder extends k {
    private int bitField0;
    private int index;

    PageIndexBuilder() {
    }

    /**
     * Tag 8 carries field 1; tag 0, or a false result from obj.b on any other tag, ends parsing
     * and returns this builder.
     */
    private PageIndexBuilder readFrom(f obj) throws IOException {
        while (true) {
            int readTag = obj.a();
            switch (readTag) {
                case 0:
                    break;
                case 8:
                    this.bitField0 |= 1;
                    this.index = obj.e();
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

    private PageIndexBuilder copyBuilder() {
        return new PageIndexBuilder().mergeFrom(buildPartial());
    }

    @Override
    public final b a() {
        return copyBuilder();
    }

    @Override
    public final b a(f obj, i registry) throws IOException {
        return readFrom(obj);
    }

    public final PageIndexBuilder setIndex(int value) {
        this.bitField0 |= 1;
        this.index = value;
        return this;
    }

    public final PageIndexBuilder mergeFrom(PageIndex other) {
        // An index present in other overwrites this builder's: merging index 5 into a builder
        // holding 2 leaves 5. Absent or default messages change nothing.
        if (other != PageIndex.getDefaultInstance() && (other.bitField0 & 1) == 1) {
            setIndex(other.index);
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
     * buildPartial always returns a new message whose flag is -1, so this call records 1 and
     * returns it; q is thrown only for a flag other than -1 or 1.
     */
    public final PageIndex build() {
        boolean initialized;
        PageIndex result = buildPartial();
        if (result.memoizedIsInitialized != (byte) -1) {
            if (result.memoizedIsInitialized == (byte) 1) {
                initialized = true;
            } else {
                initialized = false;
            }
        } else {
            result.memoizedIsInitialized = (byte) 1;
            initialized = true;
        }
        if (initialized) {
            return result;
        }
        throw new q();
    }

    public final PageIndex buildPartial() {
        int from_bitField0_ = 0;
        PageIndex result = new PageIndex('\0');
        if ((this.bitField0 & 1) == 1) {
            from_bitField0_ = 1;
        }
        result.index = this.index;
        result.bitField0 = from_bitField0_;
        return result;
    }

    @Override
    public final Object clone() {
        return copyBuilder();
    }
}
