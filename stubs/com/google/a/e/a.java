// Stand-in for Guava's Ints under its obfuscated name com.google.a.e.a; hands on to Guava.
package com.google.a.e;

import com.google.common.primitives.Ints;

public final class a {

    private a() {
    }

    /** fromByteArray. */
    public static int a(byte[] bytes) {
        return Ints.fromByteArray(bytes);
    }
}
