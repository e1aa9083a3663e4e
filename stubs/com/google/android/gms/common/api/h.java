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

    private final List<j> failedListeners = new ArrayList<>();

    private final Context context;

    /** The context the client checks Play services availability with; nothing is bound. */
    public h(Context context) {
        this.context = context;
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

    /** addOnConnectionFailedListener: told when Play services is missing or disabled. */
    public final h a(j listener) {
        failedListeners.add(listener);
        return this;
    }

    /** build */
    public final g a() {
        return new g(context, new HashSet<>(a), new HashMap<>(b), connectionCallbacks, failedListeners);
    }
}
