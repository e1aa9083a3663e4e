// Part of the Play services Analytics stand-in: the store of hits waiting to be sent. This
// stand-in sends no hits over the network and makes none itself (the app's hits would come from
// tag manager tags, and its stand-in container has none), so the store stays empty.
package com.google.android.gms.b;

public final class HitStore {

    HitStore() {
    }

    /** Drops every waiting hit (done when the user opts out); there are none to drop here. */
    public final void b() {
    }
}
