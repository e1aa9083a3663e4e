/*
 * Node is a tree element holding an optional priority (bit 1), a list of Component tags, optional
 * LayoutParams metadata (bit 2), a list of Request2 attributes, and a list of child Nodes. a(gVar)
 * passes each member to gVar under keys 1, 10, 20, 30 and 100, in that order. b() sums per-member
 * sizes in the same order with the same presence checks and caches the total. Each nested Node in
 * children contributes its own size.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class Node extends com.google.c.j {
    private static final Node DEFAULT_INSTANCE = new Node((byte) 0);
    byte memoizedIsInitialized = -1;
    private int memoizedSize = -1;
    int priority;
    List<Component> tags;
    public LayoutParams metadata;
    public List<Request2> attributes;
    public List<Node> children;
    int bits;
    private Node() {
        super((byte) 0);
    }
    private Node(byte b) {
    }
    Node(char c) {
        this();
    }
    public static Node getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static LayoutNodeBuilder newBuilder() { return LayoutNodeBuilder.create(); }
    /**
     * Only the bit is checked: metadata is never null on the default instance, so a caller must
     * use this to tell a set value from the default.
     */
    public final boolean hasMetadata() {
        return (this.bits & 2) == 2;
    }
    @Override
    public final void a(com.google.c.g gVar) throws IOException {
        // The size is cached before anything is passed to gVar. Editing this method needs a
        // matching edit in b(), so that keys, order and presence checks agree.
        b();
        if ((this.bits & 1) == 1) {
            gVar.b(1, this.priority);
        }
        for (int i = 0; i < this.tags.size(); i++) {
            gVar.a(10, this.tags.get(i));
        }
        if ((this.bits & 2) == 2) {
            gVar.a(20, this.metadata);
        }
        for (int i2 = 0; i2 < this.attributes.size(); i2++) {
            gVar.a(30, this.attributes.get(i2));
        }
        for (int i3 = 0; i3 < this.children.size(); i3++) {
            gVar.a(100, this.children.get(i3));
        }
    }
    @Override
    public final int b() {
        // Priority counts only when bit 1 is set and metadata only when bit 2 is set, while every
        // list element counts.
        int i = this.memoizedSize;
        if (i == -1) {
            int i2 = 0;
            if ((this.bits & 1) == 1) {
                i2 = 0 + com.google.c.g.e(1, this.priority);
            }
            for (int i3 = 0; i3 < this.tags.size(); i3++) {
                i2 += com.google.c.g.b(10, this.tags.get(i3));
            }
            int i4 = i2;
            if ((this.bits & 2) == 2) {
                i4 += com.google.c.g.b(20, this.metadata);
            }
            for (int i5 = 0; i5 < this.attributes.size(); i5++) {
                i4 += com.google.c.g.b(30, this.attributes.get(i5));
            }
            for (int i6 = 0; i6 < this.children.size(); i6++) {
                i4 += com.google.c.g.b(100, this.children.get(i6));
            }
            i = i4;
            this.memoizedSize = i4;
        }
        return i;
    }
    public final int getAttributeCount() {
        return this.attributes.size();
    }
    public final int getChildCount() {
        return this.children.size();
    }
    static {
        DEFAULT_INSTANCE.priority = 0;
        DEFAULT_INSTANCE.tags = Collections.emptyList();
        DEFAULT_INSTANCE.metadata = LayoutParams.getDefaultInstance();
        DEFAULT_INSTANCE.attributes = Collections.emptyList();
        DEFAULT_INSTANCE.children = Collections.emptyList();
    }
}
