// Stands in for Play services' ResultCallback (obfuscated as com.google.android.gms.common.api.q).
package com.google.android.gms.common.api;

public interface q {

    /** onResult */
    void a(p result);
}
