// Stand-in for Guava's Preconditions under its obfuscated name com.google.a.a.p; hands on to Guava.
package com.google.a.a;

import com.google.common.base.Preconditions;

public final class p {

    private p() {
    }

    /** checkNotNull. */
    public static <T> T a(T reference) {
        return Preconditions.checkNotNull(reference);
    }
}
