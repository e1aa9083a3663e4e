// Part of the Play services Tag Manager stand-in (obfuscated as com.google.android.gms.d.ff): hears
// how loading the saved container went. Without a saved container it fetches one.
package com.google.android.gms.d;

import com.google.android.gms.internal.hm;

public final class ff {

    private final fc pending;

    /** The byte only tells this constructor apart. */
    public ff(fc pending, byte unused) {
        this.pending = pending;
    }

    final void loaded(hm resource) {
        pending.loaded(resource);
    }

    final void failed() {
        pending.o.a(0L, "");
    }
}
