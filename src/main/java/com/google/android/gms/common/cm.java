/*
 * Caches the array returned by the subclass hook b() behind a weak reference, and rebuilds it
 * after garbage collection clears it.
 */
package com.google.android.gms.common;

import java.lang.ref.WeakReference;

abstract class cm extends i {
    /**
     * Shared sentinel holding null, so each instance's first a() call builds its array through
     * b().
     */
    private static final WeakReference<byte[]> b = new WeakReference<byte[]>(null);
    private WeakReference<byte[]> a;

    cm(byte[] bytes) {
        super(bytes);
        this.a = cm.b;
    }

    // Creates the bytes on demand and keeps them only weakly referenced.
    @Override
    final byte[] a() {
        synchronized (this) {
            byte[] bytes = this.a.get();
            if (bytes == null) {
                bytes = b();
                this.a = new WeakReference<byte[]>(bytes);
            }
            return bytes;
        }
    }

    protected abstract byte[] b();
}
