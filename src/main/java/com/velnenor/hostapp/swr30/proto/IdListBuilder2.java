/*
 * Builds IdListMessage values from a list of integer ids and an optional enabled flag. Bit 0 of
 * bitField0 records that ids is a private ArrayList this builder may change, and bit 1 records
 * that enabled was set. ensureIdsMutable copies a shared or borrowed list before the first add.
 * build wraps the list unmodifiable and clears bit 0, so the next add copies again.
 */
package com.velnenor.hostapp.swr30.proto;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class IdListBuilder2 extends com.google.c.k {

    /**
     * Starts as the shared empty list with bit 0 clear, so the first add copies it into an
     * ArrayList.
     */
    private List<Integer> ids = Collections.emptyList();

    private boolean enabled;

    private int bitField0;

    IdListBuilder2() {
    }

    public final IdListBuilder2 mergeFrom(IdListMessage paramIdListMessage) {
        if (paramIdListMessage != IdListMessage.getDefaultInstance()) {
            if (!paramIdListMessage.ids.isEmpty()) {
                // An empty builder list adopts the message's list directly and clears bit 0, so
                // that list is copied before any later change.
                if (ids.isEmpty()) {
                    ids = paramIdListMessage.ids;
                    bitField0 &= -2;
                } else {
                    // Otherwise the ids are appended; for example, builder ids [1, 2] merged with
                    // [3] give [1, 2, 3].
                    ensureIdsMutable();
                    ids.addAll(paramIdListMessage.ids);
                }
            }
            // The message keeps enabled's presence in bit 0, and the builder keeps it in bit 1.
            if ((paramIdListMessage.bitField0 & 1) == 1) {
                setEnabled(paramIdListMessage.enabled);
            }
        }
        return this;
    }

    private void ensureIdsMutable() {
        if ((bitField0 & 1) != 1) {
            ids = new ArrayList<Integer>(ids);
            bitField0 |= 1;
        }
    }

    private IdListBuilder2 mergeFromStream(com.google.c.f paramCodedInputStream) throws IOException {
        while (true) {
            int tag = paramCodedInputStream.a();
            switch (tag) {
                default:
                    if (paramCodedInputStream.b(tag)) {
                        break;
                    }
                case 0:
                    return this;
                // Tag 8 is field 1 as a single varint (1 << 3 | 0), and it appends one id.
                case 8:
                    ensureIdsMutable();
                    int readInt32 = paramCodedInputStream.e();
                    this.ids.add(readInt32);
                    break;
                // Tag 10 is field 1 length-delimited (1 << 3 | 2). Each value read in the loop is
                // appended, and the value saved from c() is passed to d() afterwards.
                case 10:
                    int limit = paramCodedInputStream.c(paramCodedInputStream.e());
                    while (paramCodedInputStream.g() > 0) {
                        int i = paramCodedInputStream.e();
                        ensureIdsMutable();
                        this.ids.add(i);
                    }
                    paramCodedInputStream.d(limit);
                    break;
                // Tag 16 is field 2 as a varint (2 << 3 | 0), and it sets enabled and its presence
                // bit.
                case 16:
                    this.bitField0 |= 2;
                    this.enabled = paramCodedInputStream.b();
                    break;
            }
        }
    }

    private IdListBuilder2 createBuilder() {
        return new IdListBuilder2().mergeFrom(build());
    }

    @Override
    public final com.google.c.k b() {
        return createBuilder();
    }

    @Override
    public final com.google.c.b a(com.google.c.f paramCodedInputStream, com.google.c.i paramExtensionRegistryLite) throws IOException {
        return mergeFromStream(paramCodedInputStream);
    }

    @Override
    public final com.google.c.p b(com.google.c.f paramCodedInputStream, com.google.c.i paramExtensionRegistryLite) throws IOException {
        return mergeFromStream(paramCodedInputStream);
    }

    @Override
    public final Object clone() {
        return createBuilder();
    }

    @Override
    public final com.google.c.b a() {
        return createBuilder();
    }
    
    public final IdListBuilder2 setEnabled(boolean paramBoolean) {
        bitField0 |= 2;
        enabled = paramBoolean;
        return this;
    }

    public final IdListMessage build() {
        IdListMessage build = new IdListMessage('\0');
        int bitField0 = this.bitField0;
        int to_bitField0 = 0;
        // After this, the built message and the builder share the same unmodifiable list, and a
        // later add in the builder copies it first.
        if ((this.bitField0 & 1) == 1) {
            ids = Collections.unmodifiableList(ids);
            this.bitField0 &= -2;
        }
        build.ids = ids;
        // Builder bit 1 becomes message bit 0; enabled is copied even when unset, in which case it
        // is false.
        if ((bitField0 & 2) == 2) {
            to_bitField0 |= 1;
        }
        build.enabled = enabled;
        build.bitField0 = to_bitField0;
        return build;
    }
    public final IdListMessage buildPartial() {
        return build();
    }
}
