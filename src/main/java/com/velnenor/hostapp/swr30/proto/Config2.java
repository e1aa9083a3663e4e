/*
 * Holds a message with an optional state and a repeated list of Page entries, filled in by
 * ConfigBuilder.toMessage and turned back into a builder by toBuilder. Bit 1 of flags marks that
 * state was set, and a(g) writes state as field 1 only under that bit, then each page as field 2
 * in list order. b() sums the same fields' encoded sizes and caches the total, so the fields must
 * not change after the first size request.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.g;
import com.google.c.j;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class Config2 extends j {
    private static final Config2 defaultInstance;
    int flags;
    public List<Page> pages;
    StateKind state;
    byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    static {
        // The shared default is built through the noInit constructor with an empty page list, and
        // ConfigBuilder.applyFrom skips it by identity.
        defaultInstance = new Config2((byte) 0);
        defaultInstance.state = StateKind.UNINITIALIZED_STATE;
        defaultInstance.pages = Collections.emptyList();
    }

    private Config2() {
        super((byte) 0);
    }

    private Config2(byte noInit) {
    }

    Config2(char fromBuilder) {
        this();
    }

    public static ConfigBuilder toBuilder(Config2 prototype) {
        return new ConfigBuilder().applyFrom(prototype);
    }

    public static Config2 getDefaultInstance() {
        return defaultInstance;
    }

    public static ConfigBuilder newBuilder() {
        return new ConfigBuilder();
    }

    @Override
    public final void a(g output) throws IOException {
        // Fills the size cache before writing; the returned value is not used here.
        b();
        if ((this.flags & 1) == 1) {
            output.c(1, this.state.number);
        }
        for (int i = 0; i < this.pages.size(); i++) {
            output.a(2, this.pages.get(i));
        }
    }

    @Override
    public final int b() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.flags & 1) == 1) {
            size = 0 + g.f(1, this.state.number);
        }
        for (int i = 0; i < this.pages.size(); i++) {
            size += g.b(2, this.pages.get(i));
        }
        this.memoizedSerializedSize = size;
        return size;
    }
    public static ConfigBuilder newBuilder(Config2 prototype) {
        return toBuilder(prototype);
    }
}
