/*
 * Immutable message pairing an optional int pageIndex (field 1) with an optional LifecycleState
 * (field 2), the state being encoded by its number field. Each is written and sized only when its
 * presence bit is set, and b() caches the size that a(g) computes first. When not given, the state
 * reads as START, as in the default instance.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.g;
import com.google.c.j;
import java.io.IOException;

public final class PageState extends j {
    private static final PageState DEFAULT_INSTANCE = new PageState((byte) 0);
    int bitField0;
    public int pageIndex;
    /**
     * Public and mutable, but written only when bit 2 is set; for example, RESUME is written as 2.
     */
    public LifecycleState state;
    private byte memoizedIsInitialized = (byte) -1;
    private int memoizedSize = -1;

    static {
        DEFAULT_INSTANCE.pageIndex = 0;
        DEFAULT_INSTANCE.state = LifecycleState.START;
    }

    private PageState() {
        super((byte) 0);
    }

    // Used for the default instance.
    private PageState(byte marker) {
    }

    // Used by the builder.
    PageState(char marker) {
        this();
    }

    public static PageStateBuilder newBuilder(PageState prototype) {
        return new PageStateBuilder().mergeFrom(prototype);
    }

    public static PageState getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PageStateBuilder newBuilder() {
        return new PageStateBuilder();
    }

    @Override
    public final void a(g output) throws IOException {
        b();
        if ((this.bitField0 & 1) == 1) {
            output.b(1, this.pageIndex);
        }
        if ((this.bitField0 & 2) == 2) {
            output.c(2, this.state.number);
        }
    }

    @Override
    public final int b() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0 & 1) == 1) {
            size = 0 + g.e(1, this.pageIndex);
        }
        if ((this.bitField0 & 2) == 2) {
            size += g.f(2, this.state.number);
        }
        this.memoizedSize = size;
        return size;
    }
}
