/*
 * ItemListBuilder accumulates StateKind items and Integer numbers, then hands them to a new
 * ItemList in build(). Input arrives from three places: parsing fVar, merging another ItemList, or
 * calling addItem/addNumber. The bits field tracks ownership. While a bit is set, the matching
 * list is a private ArrayList this builder may change. While it is clear, the list may be shared
 * with a built ItemList or a merged one, so it is copied before any change. build() wraps owned
 * lists unmodifiable and clears their bits, which means a built ItemList never sees later builder
 * changes.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemListBuilder extends com.google.c.k {
    /**
     * Both lists start as immutable empty lists with their bits clear, so the first add copies
     * them into an ArrayList.
     */
    ItemListBuilder() { this.items = Collections.emptyList(); this.numbers = Collections.emptyList(); }
    @Override
    public final com.google.c.b a(com.google.c.f fVar, com.google.c.i iVar) throws IOException { return mergeFrom(fVar); }
    static ItemListBuilder create() { return new ItemListBuilder(); }
    @Override
    public final com.google.c.p b(com.google.c.f fVar, com.google.c.i iVar) throws IOException { return mergeFrom(fVar); }
    @Override
    public final Object clone() { return copy(); }
    /**
     * Calling build() here also changes this builder. Its owned lists become unmodifiable and
     * their bits clear, so this builder's next add copies its list first.
     */
    private ItemListBuilder copy() { return new ItemListBuilder().mergeFrom(build()); }
    @Override
    public final com.google.c.b a() { return copy(); }
    private ItemListBuilder mergeFrom(com.google.c.f fVar) throws IOException {
        while (true) {
            int o = fVar.a();
            switch (o) {
                case 0:
                    return this;
                case 8: {
                    // If StateKind.valueOf returns null, the value is dropped. Without this check,
                    // addItem would throw a NullPointerException.
                    StateKind valueOf = StateKind.valueOf(fVar.e());
                    if (valueOf != null) {
                        addItem(valueOf);
                    }
                    break;
                }
                case 10: {
                    // packed encoding of the item list
                    int c = fVar.c(fVar.e());
                    // The value fVar.c returned is given back to fVar.d after the loop, so the two
                    // calls must stay paired around it. The loop continues while fVar.g() is
                    // positive.
                    while (fVar.g() > 0) {
                        StateKind valueOf2 = StateKind.valueOf(fVar.e());
                        if (valueOf2 != null) {
                            addItem(valueOf2);
                        }
                    }
                    fVar.d(c);
                    break;
                }
                case 16:
                    // This adds the value directly, with the same effect as addNumber, and again
                    // copies the list first if it is shared.
                    ensureNumbersIsMutable();
                    this.numbers.add(fVar.e());
                    break;
                case 18: {
                    // packed encoding of the number list
                    int c = fVar.c(fVar.e());
                    while (fVar.g() > 0) {
                        addNumber(fVar.e());
                    }
                    fVar.d(c);
                    break;
                }
                default:
                    if (fVar.b(o)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }
    @Override
    public final com.google.c.k b() { return copy(); }
    /**
     * Bit 1 means items is owned by this builder; bit 2 does the same for numbers.
     */
    private int bits;
    private List<StateKind> items;
    private List<Integer> numbers;
    private void ensureItemsIsMutable() {
        if ((this.bits & 1) != 1) {
            this.items = new ArrayList<>(this.items);
            this.bits |= 1;
        }
    }
    private void ensureNumbersIsMutable() {
        if ((this.bits & 2) != 2) {
            this.numbers = new ArrayList<>(this.numbers);
            this.bits |= 2;
        }
    }
    /**
     * -2 and -3 are the masks with only bit 1 or only bit 2 cleared. After build, the same list
     * object is referenced by both the ItemList and this builder. The cleared bit makes the
     * builder copy before changing it again.
     */
    public final ItemList build() {
        ItemList itemList;
        itemList = new ItemList('\0');
        if ((this.bits & 1) == 1) {
            this.items = Collections.unmodifiableList(this.items);
            this.bits &= -2;
        }
        itemList.items = this.items;
        if ((this.bits & 2) == 2) {
            this.numbers = Collections.unmodifiableList(this.numbers);
            this.bits &= -3;
        }
        itemList.numbers = this.numbers;
        return itemList;
    }
    /**
     * Example: an empty builder merges an ItemList holding [A, B]. It adopts that list by
     * reference and clears bit 1. A later addItem(C) then copies it into a new ArrayList [A, B,
     * C], leaving the merged ItemList at [A, B]. A non-empty builder instead copies its own list,
     * then appends.
     */
    public final ItemListBuilder mergeFrom(ItemList employee) {
        if (employee == ItemList.getDefaultInstance()) {
            return this;
        }
        if (!employee.items.isEmpty()) {
            if (this.items.isEmpty()) {
                this.items = employee.items;
                this.bits &= -2;
            } else {
                ensureItemsIsMutable();
                this.items.addAll(employee.items);
            }
        }
        if (!employee.numbers.isEmpty()) {
            if (this.numbers.isEmpty()) {
                this.numbers = employee.numbers;
                this.bits &= -3;
            } else {
                ensureNumbersIsMutable();
                this.numbers.addAll(employee.numbers);
            }
        }
        return this;
    }
    /**
     * A null state throws before the list is touched, so items never holds null.
     */
    public final ItemListBuilder addItem(StateKind state) {
        if (state == null) {
            throw new NullPointerException();
        }
        ensureItemsIsMutable();
        this.items.add(state);
        return this;
    }
    public final ItemListBuilder addNumber(int i) {
        ensureNumbersIsMutable();
        this.numbers.add(Integer.valueOf(i));
        return this;
    }
    public final ItemList buildPartial() {
        return build();
    }
}
