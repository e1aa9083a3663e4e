/*
 * Builds PageRef messages by merging another PageRef or by parsing tagged values from an f reader,
 * with bit 1 of bitField0 tracking whether index was supplied. It has no public setter or build
 * method, so values enter only through mergeFrom or the parser, and buildPartial produces the
 * result.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.b;
import com.google.c.f;
import com.google.c.i;
import com.google.c.k;
import com.google.c.p;
import java.io.IOException;

public final class PageRefBuilder extends k {
    private int bitField0;
    private int index;

    PageRefBuilder() {
    }

    /**
     * Reads tag 8 as field 1, overwriting any earlier value, and stops at tag 0 or when obj.b
     * rejects another tag.
     */
    private PageRefBuilder readFrom(f obj) throws IOException {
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

    private PageRefBuilder copyBuilder() {
        return new PageRefBuilder().mergeFrom(buildPartial());
    }

    @Override
    public final b a() {
        return copyBuilder();
    }

    @Override
    public final b a(f obj, i registry) throws IOException {
        return readFrom(obj);
    }

    public final PageRefBuilder mergeFrom(PageRef other) {
        if (other != PageRef.getDefaultInstance() && (other.bitField0 & 1) == 1) {
            int otherSpec_index = other.index;
            this.bitField0 |= 1;
            this.index = otherSpec_index;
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
     * Copies index even when it is unset, where it is still the int default 0, but passes bit 1
     * only if it was set.
     */
    public final PageRef buildPartial() {
        int from_bitField0_ = 0;
        PageRef result = new PageRef('\0');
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
