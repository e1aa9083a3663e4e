/*
 * Builds PageState messages from a merge with another PageState or from tagged values of an f
 * reader. Presence of pageIndex is recorded in bit 1 and of state in bit 2. The state starts as
 * START, and a parsed number outside 1 to 4 leaves both it and bit 2 untouched. clone and the
 * a()/b() overrides copy through buildPartial and a merge into a fresh builder.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.b;
import com.google.c.f;
import com.google.c.i;
import com.google.c.k;
import com.google.c.p;
import java.io.IOException;

public final class PageStateBuilder extends k {
    private int bitField0;
    private int pageIndex;
    private LifecycleState state = LifecycleState.START;

    PageStateBuilder() {
    }

    /**
     * Tag 8 is field 1 and tag 16 is field 2, the state; tag 0 or a false result from obj.b ends
     * the loop and returns this builder.
     */
    private PageStateBuilder readFrom(f obj) throws IOException {
        while (true) {
            int readTag = obj.a();
            switch (readTag) {
                case 0:
                    break;
                case 8:
                    this.bitField0 |= 1;
                    this.pageIndex = obj.e();
                    continue;
                case 16:
                    // Unknown enum numbers are skipped.
                    LifecycleState value = LifecycleState.forNumber(obj.e());
                    if (value != null) {
                        this.bitField0 |= 2;
                        this.state = value;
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

    private PageStateBuilder copyBuilder() {
        return new PageStateBuilder().mergeFrom(buildPartial());
    }

    @Override
    public final b a() {
        return copyBuilder();
    }

    @Override
    public final b a(f obj, i registry) throws IOException {
        return readFrom(obj);
    }

    /**
     * Fields present in other replace this builder's: merging a message with only state SUSPEND
     * keeps the builder's pageIndex and sets state and bit 2. A present null state throws, though
     * pageIndex may already have been copied.
     */
    public final PageStateBuilder mergeFrom(PageState other) {
        if (other != PageState.getDefaultInstance()) {
            if ((other.bitField0 & 1) == 1) {
                int otherSpec_pageIndex = other.pageIndex;
                this.bitField0 |= 1;
                this.pageIndex = otherSpec_pageIndex;
            }
            if ((other.bitField0 & 2) == 2) {
                LifecycleState otherState = other.state;
                if (otherState == null) {
                    throw new NullPointerException();
                }
                this.bitField0 |= 2;
                this.state = otherState;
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
     * Both values are copied even when unset, so an empty builder yields pageIndex 0 and state
     * START with bitField0 0.
     */
    public final PageState buildPartial() {
        int from_bitField0_ = 0;
        PageState result = new PageState('\0');
        int builderBits = this.bitField0;
        if ((builderBits & 1) == 1) {
            from_bitField0_ = 1;
        }
        result.pageIndex = this.pageIndex;
        if ((builderBits & 2) == 2) {
            from_bitField0_ |= 2;
        }
        result.state = this.state;
        result.bitField0 = from_bitField0_;
        return result;
    }

    @Override
    public final Object clone() {
        return copyBuilder();
    }
}
