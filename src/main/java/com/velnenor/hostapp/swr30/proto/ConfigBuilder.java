/*
 * Accumulates a Config2's state and pages from setState and addAllPages, from another Config2 via
 * applyFrom, or from tagged input in mergeFromStream, then produces the message with toMessage.
 * Bit 1 of flags marks state as set, and bit 2 marks that pages is this builder's own ArrayList.
 * The page list is shared copy-on-write: toMessage and applyFrom hand lists across without
 * copying, and ensurePagesMutable copies before any add.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.b;
import com.google.c.f;
import com.google.c.i;
import com.google.c.k;
import com.google.c.p;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ConfigBuilder extends k {
    private int flags;
    private List<Page> pages = Collections.emptyList();
    private StateKind state = StateKind.UNINITIALIZED_STATE;

    ConfigBuilder() {
    }

    /**
     * Reads tags until tag 0 or until an unknown tag cannot be skipped, then returns this builder.
     * Tag 8 (1×8+0) is field 1, state. Tag 18 (2×8+2) is field 2 and holds one nested Page, so
     * repeated tag-18 entries append rather than replace.
     */
    private ConfigBuilder mergeFromStream(f stream, i extensionRegistry) throws IOException {
        while (true) {
            int tag = stream.a();
            PageBuilder page;
            Page parsedPage;
            StateKind value;
            switch (tag) {
                case 0:
                    break;
                case 8:
                    value = StateKind.valueOf(stream.e());
                    // A null lookup leaves both state and bit 1 untouched, so an unrecognised
                    // number reads as absent.
                    if (value != null) {
                        this.flags |= 1;
                        this.state = value;
                    }
                    continue;
                case 18:
                    page = Page.newBuilder();
                    stream.a(page, extensionRegistry);
                    parsedPage = page.buildPartial();
                    ensurePagesMutable();
                    this.pages.add(parsedPage);
                    continue;
                default:
                    // Unknown fields are skipped; stop when they cannot be.
                    if (!stream.b(tag)) {
                        break;
                    }
                    continue;
            }
            return this;
        }
    }

    /**
     * If bit 2 is clear, the current list may be empty, unmodifiable or shared with a message, so
     * it is copied once and the bit is set.
     */
    private void ensurePagesMutable() {
        if ((this.flags & 2) != 2) {
            this.pages = new ArrayList<>(this.pages);
            this.flags |= 2;
        }
    }

    /**
     * Copies by merging a freshly built message into a new builder. Because toMessage runs, both
     * builders then share the page list, and each copies it on its next add.
     */
    private ConfigBuilder duplicate() {
        return new ConfigBuilder().applyFrom(toMessage());
    }

    @Override
    public final b a() {
        return duplicate();
    }

    @Override
    public final b a(f stream, i extensionRegistry) throws IOException {
        return mergeFromStream(stream, extensionRegistry);
    }

    public final ConfigBuilder applyFrom(Config2 other) {
        boolean z = true;
        if (other != Config2.getDefaultInstance()) {
            if ((other.flags & 1) != 1) {
                z = false;
            }
            if (z) {
                setState(other.state);
            }
            if (!other.pages.isEmpty()) {
                if (this.pages.isEmpty()) {
                    // The other list is adopted without copying, which is allowed because bit 2 is
                    // cleared here and the first later add will copy it.
                    this.pages = other.pages;
                    this.flags &= -3;
                } else {
                    ensurePagesMutable();
                    this.pages.addAll(other.pages);
                }
            }
        }
        return this;
    }

    public final ConfigBuilder setState(StateKind value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.flags |= 1;
        this.state = value;
        return this;
    }

    public final ConfigBuilder addAllPages(Iterable<? extends Page> values) {
        ensurePagesMutable();
        k.a(values, this.pages);
        return this;
    }

    @Override
    public final k b() {
        return duplicate();
    }

    @Override
    public final p b(f stream, i extensionRegistry) throws IOException {
        return mergeFromStream(stream, extensionRegistry);
    }

    /**
     * Copies state and its presence bit into a new Config2, but not bit 2. If this builder owns
     * pages, the list is wrapped unmodifiable and marked not owned, so the message and the builder
     * share it.
     */
    public final Config2 toMessage() {
        int hasBits0 = 1;
        Config2 resultConfig2 = new Config2('\0');
        int from_bitField0_ = this.flags;
        if ((from_bitField0_ & 1) != 1) {
            hasBits0 = 0;
        }
        resultConfig2.state = this.state;
        if ((this.flags & 2) == 2) {
            this.pages = Collections.unmodifiableList(this.pages);
            this.flags &= -3;
        }
        resultConfig2.pages = this.pages;
        resultConfig2.flags = hasBits0;
        return resultConfig2;
    }

    @Override
    public final Object clone() {
        return duplicate();
    }
    public final ConfigBuilder mergeFrom(Config2 other) {
        return applyFrom(other);
    }
    public final Config2 buildMessage() {
        return toMessage();
    }
}
