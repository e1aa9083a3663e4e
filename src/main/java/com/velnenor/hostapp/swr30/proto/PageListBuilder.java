/*
 * Builds PageList messages. id and data are single values with presence bits 1 and 2, while values
 * is a list that can be shared with merged or built messages until it changes. Bit 4 of bitField0
 * records that values is an ArrayList owned by this builder. ensureValuesIsMutable copies the list
 * before an add whenever that bit is clear, and buildPartial or an adopting merge clears it again.
 * Copies for clone and the a()/b() overrides go through buildPartial and a merge into a new
 * builder.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.b;
import com.google.c.d;
import com.google.c.f;
import com.google.c.i;
import com.google.c.k;
import com.google.c.p;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PageListBuilder extends k {
    private int bitField0;
    private d data = d.b;
    private int id;
    /**
     * Starts as the shared empty list; mutate it only after ensureValuesIsMutable, since it may
     * belong to a built or merged message.
     */
    public List<Integer> values = Collections.emptyList();

    PageListBuilder() {
    }

    private PageListBuilder readFrom(f obj) throws IOException {
        while (true) {
            int readTag = obj.a();
            switch (readTag) {
                case 0:
                    break;
                case 8:
                    this.bitField0 |= 1;
                    this.id = obj.e();
                    continue;
                case 18:
                    this.bitField0 |= 2;
                    this.data = obj.d();
                    continue;
                // Tag 24 adds one element, and tag 26 (3 times 8 plus wire type 2) carries
                // several; both forms append in arrival order.
                case 24:
                    ensureValuesIsMutable();
                    this.values.add(Integer.valueOf(obj.e()));
                    continue;
                case 26:
                    // Packed encoding of the repeated values.
                    int limit = obj.c(obj.e());
                    while (obj.g() > 0) {
                        int datum = obj.e();
                        ensureValuesIsMutable();
                        this.values.add(Integer.valueOf(datum));
                    }
                    // Hands back the value obj.c returned before the inner loop, so the two calls
                    // must stay paired around it.
                    obj.d(limit);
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

    private PageListBuilder copyBuilder() {
        return new PageListBuilder().mergeFrom(buildPartial());
    }

    @Override
    public final b a() {
        return copyBuilder();
    }

    @Override
    public final b a(f obj, i registry) throws IOException {
        return readFrom(obj);
    }

    public final PageListBuilder setId(int value) {
        this.bitField0 |= 1;
        this.id = value;
        return this;
    }

    public final PageListBuilder setData(d value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bitField0 |= 2;
        this.data = value;
        return this;
    }

    public final PageListBuilder mergeFrom(PageList other) {
        if (other != PageList.getDefaultInstance()) {
            if ((other.bitField0 & 1) == 1) {
                setId(other.id);
            }
            if ((other.bitField0 & 2) == 2) {
                setData(other.data);
            }
            if (!other.values.isEmpty()) {
                // An empty builder list adopts other's list by reference and clears bit 4, so the
                // next add copies it instead of changing other. A non-empty one copies and then
                // appends: [1] merged with [2, 3] gives [1, 2, 3].
                if (this.values.isEmpty()) {
                    this.values = other.values;
                    this.bitField0 &= -5;
                } else {
                    ensureValuesIsMutable();
                    this.values.addAll(other.values);
                }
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

    public final PageList buildPartial() {
        int from_bitField0_ = 0;
        PageList result = new PageList('\0');
        int builderBits = this.bitField0;
        if ((builderBits & 1) == 1) {
            from_bitField0_ = 1;
        }
        result.id = this.id;
        if ((builderBits & 2) == 2) {
            from_bitField0_ |= 2;
        }
        result.data = this.data;
        // When the builder owns its list, the list is frozen and bit 4 cleared, so message and
        // builder share an unmodifiable list and a later add on the builder works on a fresh copy.
        // Bit 4 never reaches the message's bitField0.
        if ((this.bitField0 & 4) == 4) {
            this.values = Collections.unmodifiableList(this.values);
            this.bitField0 &= -5;
        }
        result.values = this.values;
        result.bitField0 = from_bitField0_;
        return result;
    }

    @Override
    public final Object clone() {
        return copyBuilder();
    }

    public final void ensureValuesIsMutable() {
        if ((this.bitField0 & 4) != 4) {
            this.values = new ArrayList<>(this.values);
            this.bitField0 |= 4;
        }
    }
}
