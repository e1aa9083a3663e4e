/*
 * Builds an EntryList by appending ErrorDetail entries read from tagged input or copied from
 * another EntryList. Bit 1 of flags records that entries is this builder's own ArrayList, which it
 * may add to. When the bit is clear, the list may be shared or unmodifiable, and
 * ensureEntriesIsMutable copies it before the first add. buildPartial wraps the list as
 * unmodifiable and clears the bit, so later adds through this builder do not change a list already
 * handed to a message.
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

public final class EntryListBuilder extends k {

    /**
     * Bit 1 set means entries is this builder's own ArrayList.
     */
    private int flags;
    private List<ErrorDetail> entries;

    {
        entries = Collections.emptyList();
    }

    EntryListBuilder() {
    }

    static EntryListBuilder access$500() {
        return new EntryListBuilder();
    }

    private EntryListBuilder copyBuilder() {
        return new EntryListBuilder().mergeFrom(buildPartial());
    }

    @Override
    public final Object clone() {
        return copyBuilder();
    }

    public final EntryList buildPartial() {
        EntryList result = new EntryList((char) 0);
        if ((flags & 1) == 1) {
            // Wrapping the list and clearing the bit makes the next add copy it first, so the
            // built message keeps the entries it had at this point.
            entries = Collections.unmodifiableList(entries);
            flags = flags & ~1;
        }
        result.entries = entries;
        return result;
    }

    // Reads fields until the end of input or a tag that cannot be skipped.
    private EntryListBuilder parseFields(f input, i extensionRegistry) throws IOException {
        int tag;
        while ((tag = input.a()) != 0) {
            switch (tag) {
                case 10: {
                    // Tag 10 (field 1, type code 2): a nested ErrorDetail is read into a fresh
                    // builder by input.a and appended, so repeated tags add entries in input
                    // order.
                    ErrorDetailBuilder builder = ErrorDetail.newBuilder();
                    input.a(builder, extensionRegistry);
                    ErrorDetail detail = builder.buildPartial();
                    ensureEntriesIsMutable();
                    entries.add(detail);
                    continue;
                }
                default: {
                    if (input.b(tag)) {
                        continue;
                    }
                }
            }
            break;
        }
        return this;
    }

    public final EntryListBuilder mergeFrom(EntryList other) {
        if (other == EntryList.getDefaultInstance()) return this;
        if (!other.entries.isEmpty()) {
            // With no entries of its own, the builder takes the other list by reference and clears
            // bit 1, so a later add copies it instead of changing the other message's list. For
            // example, merging a two-entry list into an empty builder and then adding one entry
            // gives three entries in a new ArrayList.
            if (entries.isEmpty()) {
                entries = other.entries;
                flags = flags & ~1;
            } else {
                ensureEntriesIsMutable();
                // Appends after this builder's existing entries, keeping their order.
                entries.addAll(other.entries);
            }
        }
        return this;
    }

    @Override
    public final b a() {
        return copyBuilder();
    }

    @Override
    public final b a(f input, i extensionRegistry) throws IOException {
        return parseFields(input, extensionRegistry);
    }

    @Override
    public final k b() {
        return copyBuilder();
    }

    @Override
    public final p b(f input, i extensionRegistry) throws IOException {
        return parseFields(input, extensionRegistry);
    }

    // Copies a shared or immutable list before the first modification.
    private void ensureEntriesIsMutable() {
        // Copies only once; after that bit 1 stays set until buildPartial clears it.
        if ((flags & 1) != 1) {
            entries = new ArrayList<ErrorDetail>(entries);
            flags |= 1;
        }
    }
}
