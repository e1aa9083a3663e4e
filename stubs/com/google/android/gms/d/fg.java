// Part of the Play services Tag Manager stand-in (obfuscated as com.google.android.gms.d.fg): hears
// how fetching the container went; when it fails, the default container is given.
package com.google.android.gms.d;

public final class fg {

    private final fc pending;

    /** The byte only tells this constructor apart. */
    public fg(fc pending, byte unused) {
        this.pending = pending;
    }

    final void failed() {
        pending.useDefault();
    }
}
