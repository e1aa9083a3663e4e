// Stand-in for Guava's BaseEncoding under its obfuscated name com.google.a.c.a; hands on to Guava.
package com.google.a.c;

import com.google.common.io.BaseEncoding;

public final class a {
    private static final a BASE16 = new a();

    private a() {
    }

    /** base16(). */
    public static a b() {
        return BASE16;
    }

    /** encode(bytes). */
    public String a(byte[] bytes) {
        return BaseEncoding.base16().encode(bytes);
    }
}
