/*
 * Immutable message with an optional int id (field 1), an optional d payload (field 2) and a list
 * of ints (field 3). a(g) writes id and data only when their presence bits are set, then writes
 * each list element on its own under field 3, in list order. b() computes and caches the matching
 * size.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.d;
import com.google.c.g;
import com.google.c.j;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class PageList extends j {
    private static final PageList DEFAULT_INSTANCE = new PageList((byte) 0);
    int bitField0;
    d data;
    int id;
    public byte memoizedIsInitialized = (byte) -1;
    private int memoizedSize = -1;
    /**
     * The default instance holds an empty list; a message built by PageListBuilder may share its
     * list with that builder.
     */
    List<Integer> values;

    static {
        DEFAULT_INSTANCE.id = 0;
        DEFAULT_INSTANCE.data = d.b;
        DEFAULT_INSTANCE.values = Collections.emptyList();
    }

    private PageList() {
        super((byte) 0);
    }

    // Used for the default instance.
    private PageList(byte marker) {
    }

    // Used by the builder.
    PageList(char marker) {
        this();
    }

    public static PageListBuilder newBuilder(PageList prototype) {
        return new PageListBuilder().mergeFrom(prototype);
    }

    public static PageList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PageListBuilder newBuilder() {
        return new PageListBuilder();
    }

    @Override
    public final void a(g output) throws IOException {
        b();
        if ((this.bitField0 & 1) == 1) {
            output.b(1, this.id);
        }
        if ((this.bitField0 & 2) == 2) {
            output.a(2, this.data);
        }
        for (int i = 0; i < this.values.size(); i++) {
            output.b(3, this.values.get(i).intValue());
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
            size = 0 + g.e(1, this.id);
        }
        if ((this.bitField0 & 2) == 2) {
            size += g.b(2, this.data);
        }
        int dataSize = 0;
        int i = 0;
        while (i < this.values.size()) {
            dataSize += g.d(this.values.get(i).intValue());
            i++;
        }
        // Each element costs its g.d size plus one more, matching one output.b(3, …) call per
        // element; for example, three values add their three g.d sizes plus 3.
        size = (size + dataSize) + (this.values.size() * 1);
        this.memoizedSize = size;
        return size;
    }
}
