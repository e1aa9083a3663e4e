/*
 * ItemList holds two repeated fields: a list of StateKind items and a list of Integer numbers.
 * a(gVar) passes each item's number under key 1 and each number under key 2, item list first. b()
 * computes the matching size once and caches it. The default instance uses empty immutable lists,
 * so both of its loops run zero times.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class ItemList extends com.google.c.j {
    private static final ItemList DEFAULT_INSTANCE = new ItemList((byte) 0);
    public byte memoizedIsInitialized = -1;
    private int memoizedSize = -1;
    List<StateKind> items;
    List<Integer> numbers;
    private ItemList() {
        super((byte) 0);
    }
    private ItemList(byte b) {
    }
    ItemList(char c) {
        this();
    }
    public static ItemList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    public static ItemListBuilder newBuilderFrom(ItemList employee) { return ItemListBuilder.create().mergeFrom(employee); }
    public static ItemListBuilder newBuilder() { return ItemListBuilder.create(); }
    @Override
    public final void a(com.google.c.g gVar) throws IOException {
        b();
        for (int i = 0; i < this.items.size(); i++) {
            gVar.c(1, this.items.get(i).number);
        }
        for (int i2 = 0; i2 < this.numbers.size(); i2++) {
            gVar.a(2, this.numbers.get(i2).intValue());
        }
    }
    @Override
    public final int b() {
        // Worked example: two items and one number give (g.a of each item's number summed) + 2,
        // plus g.a(number) + 1. That is one extra unit per element on top of com.google.c.g.a. The
        // result is cached, so the lists must not change after the first call.
        int i = this.memoizedSize;
        if (i == -1) {
            int i2 = 0;
            for (int i3 = 0; i3 < this.items.size(); i3++) {
                i2 += com.google.c.g.a(this.items.get(i3).number);
            }
            int bitField0_ = 0 + i2 + (this.items.size() * 1);
            int i4 = 0;
            for (int i5 = 0; i5 < this.numbers.size(); i5++) {
                i4 += com.google.c.g.a(this.numbers.get(i5).intValue());
            }
            i = bitField0_ + i4 + (this.numbers.size() * 1);
            this.memoizedSize = i;
        }
        return i;
    }
    static {
        DEFAULT_INSTANCE.items = Collections.emptyList();
        DEFAULT_INSTANCE.numbers = Collections.emptyList();
    }
    public static ItemListBuilder newBuilder(ItemList prototype) {
        return newBuilderFrom(prototype);
    }
}
