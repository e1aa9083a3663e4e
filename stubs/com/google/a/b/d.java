// Stand-in for Guava's ImmutableList under its obfuscated name com.google.a.b.d; hands on to Guava.
package com.google.a.b;

import com.google.common.collect.ImmutableList;
import java.util.Collection;
import java.util.List;

public final class d {

    private d() {
    }

    /** copyOf. */
    public static <E> List<E> a(Collection<? extends E> source) {
        return ImmutableList.copyOf(source);
    }
}
