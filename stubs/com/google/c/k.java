// Stands in for the protobuf-lite runtime class GeneratedMessageLite.Builder (obfuscated as com.google.c.k).
package com.google.c;

import java.util.Collection;

public abstract class k extends b {

    /** clone */
    public abstract k b();

    /** addAll: appends every value, refusing nulls. */
    public static <T> void a(Iterable<T> values, Collection<? super T> list) {
        for (T value : values) {
            if (value == null) {
                throw new NullPointerException();
            }
        }
        if (values instanceof Collection) {
            list.addAll((Collection<T>) values);
        } else {
            for (T value : values) {
                list.add(value);
            }
        }
    }
}
