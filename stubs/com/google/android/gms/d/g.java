// Stands in for Play services Tag Manager's ContainerHolder.ContainerAvailableListener (obfuscated
// as com.google.android.gms.d.g).
package com.google.android.gms.d;

public interface g {

    /** onContainerAvailable */
    void a();
}
