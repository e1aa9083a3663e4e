/*
 * Concrete cm subclass whose b() bytes are rebuilt on the next a() call after cm's weak cache is
 * cleared.
 */
package com.google.android.gms.common;

final class cd extends cm {

    cd(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return i.a("");
    }
}
