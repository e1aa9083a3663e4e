// Stands in for Play services Tag Manager's ContainerHolder (obfuscated as com.google.android.gms.d.f):
// the result of a container load, holding the container.
package com.google.android.gms.d;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.p;

public interface f extends p {

    /** getStatus */
    Status b();

    /** getContainer */
    a c();

    /** refresh */
    void d();

    void addListener(g listener);
}
