/*
 * Concrete cm subclass; cm calls its b() hook to refill the weakly held byte cache once it has
 * been collected.
 */
package com.google.android.gms.common;

final class ce extends cm {

    ce(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return i.a("");
    }
}
