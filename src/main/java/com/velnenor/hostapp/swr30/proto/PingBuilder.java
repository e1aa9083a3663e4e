/*
 * Builder for the field-less Ping: parsing consumes tags without storing anything, merging does
 * nothing, and each build or copy path returns a new Ping or builder.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.b;
import com.google.c.f;
import com.google.c.i;
import com.google.c.k;
import com.google.c.p;
import java.io.IOException;

public final class PingBuilder extends k {
    PingBuilder() {
    }

    /**
     * Every tag other than 0 goes to obj.b; reading continues while it returns true and stops at
     * tag 0 or a false result.
     */
    private PingBuilder readFrom(f obj) throws IOException {
        while (true) {
            int readTag = obj.a();
            switch (readTag) {
                case 0:
                    break;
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

    /**
     * Static, since the builder has no state to carry over and the merged Ping adds nothing.
     */
    private static PingBuilder copyBuilder() {
        return new PingBuilder().mergeFrom(newDefaultMessage());
    }

    @Override
    public final b a() {
        return copyBuilder();
    }

    @Override
    public final b a(f obj, i registry) throws IOException {
        return readFrom(obj);
    }

    // The message has no fields, so there is nothing to merge.
    public final PingBuilder mergeFrom(Ping other) {
        if (other == Ping.getDefaultInstance()) {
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

    public static Ping newDefaultMessage() {
        return new Ping('\0');
    }

    @Override
    public final Object clone() {
        return copyBuilder();
    }
    /**
     * Static, unlike the other builders, and returns a new Ping on each call.
     */
    public static Ping buildPartial() {
        return newDefaultMessage();
    }
}
