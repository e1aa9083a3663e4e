/*
 * Builds PageId messages from setScreenId, from merging another PageId, or from tagged values read
 * off an f reader, with bit 1 of bitField0 recording whether the id was given. copyBuilder, used
 * by clone and the a()/b() overrides, snapshots through buildPartial and merges into a new
 * builder.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.b;
import com.google.c.f;
import com.google.c.i;
import com.google.c.k;
import com.google.c.p;
import java.io.IOException;

public final class PageIdBuilder extends k {
    private int bitField0;
    private int id;

    PageIdBuilder() {
    }

    /**
     * Only tag 8, field 1, is kept, and a later occurrence replaces an earlier one; parsing stops
     * at tag 0 or when obj.b returns false for another tag.
     */
    private PageIdBuilder readFrom(f obj) throws IOException {
        while (true) {
            int readTag = obj.a();
            switch (readTag) {
                case 0:
                    break;
                case 8:
                    this.bitField0 |= 1;
                    this.id = obj.e();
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

    private PageIdBuilder copyBuilder() {
        return new PageIdBuilder().mergeFrom(buildPartial());
    }

    @Override
    public final b a() {
        return copyBuilder();
    }

    @Override
    public final b a(f obj, i registry) throws IOException {
        return readFrom(obj);
    }

    public final PageIdBuilder mergeFrom(PageId other) {
        // Nothing is merged from the default instance or from a message whose id is absent, so an
        // unset id of 0 never overwrites a value already in the builder.
        if (other != PageId.getDefaultInstance() && (other.bitField0 & 1) == 1) {
            int otherSpec_id = other.id;
            this.bitField0 |= 1;
            this.id = otherSpec_id;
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

    public final PageId buildPartial() {
        int from_bitField0_ = 0;
        PageId result = new PageId('\0');
        if ((this.bitField0 & 1) == 1) {
            from_bitField0_ = 1;
        }
        result.id = this.id;
        result.bitField0 = from_bitField0_;
        return result;
    }

    @Override
    public final Object clone() {
        return copyBuilder();
    }

    public final PageIdBuilder setScreenId(int value) {
        this.bitField0 |= 1;
        this.id = value;
        return this;
    }

    /**
     * Returns buildPartial's result with no further check.
     */
    public final PageId build() {
        return buildPartial();
    }
}
