// Stands in for Play services' second availability entry point (obfuscated as
// com.google.android.gms.common.e); the same check as d.a(Context).
package com.google.android.gms.common;

import android.content.Context;

public final class e {

    private e() {
    }

    /** isGooglePlayServicesAvailable */
    public static int a(Context context) {
        return d.a(context);
    }
}
