/*
 * Concrete cm subclass supplying, through b(), the bytes that cm caches weakly and re-creates on
 * demand.
 */
package com.google.android.gms.common;

final class co extends cm {

    co(byte[] bytes) {
        super(bytes);
    }

    @Override
    protected final byte[] b() {
        return i.a("");
    }
}
