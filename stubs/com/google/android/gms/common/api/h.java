// Stands in for Play services' GoogleApiClient.Builder (obfuscated as
// com.google.android.gms.common.api.h): collects APIs, scopes and callbacks, then builds the client.
package com.google.android.gms.common.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class h {

    /** The scope URIs asked for. */
    public final Set<String> a = new HashSet<>();

    /** The APIs added, each with its options (null for none). */
    public final Map<c<?>, Object> b = new HashMap<>();

    private final List<i> connectionCallbacks = new ArrayList<>();

    /** The client needs no context here: nothing is bound. */
    public h(Context context) {
    }

    /** addApi: the API and the scopes it implies. */
    public final h a(c<?> api) {
        b.put(api, null);
        for (Scope scope : api.c) {
            a.add(scope.b);
        }
        return this;
    }

    /** addScope */
    public final h a(Scope scope) {
        a.add(scope.b);
        return this;
    }

    /** addConnectionCallbacks */
    public final h a(i callbacks) {
        connectionCallbacks.add(callbacks);
        return this;
    }

    /**
     * addOnConnectionFailedListener. This stand-in has no sign-in that can fail, so the listener is
     * never called and is not kept.
     */
    public final h a(j listener) {
        return this;
    }

    /** build */
    public final g a() {
        return new g(new HashSet<>(a), new HashMap<>(b), connectionCallbacks);
    }
}
