// Stands in for Play services' Api (obfuscated as com.google.android.gms.common.api.c): a named API
// that a client is built with, and the scopes it implies.
package com.google.android.gms.common.api;

import java.util.Collections;
import java.util.List;

public final class c<O> {

    private final String name;

    /** The scopes this API implies. */
    public final List<Scope> c;

    public c(String name, List<Scope> impliedScopes) {
        this.name = name;
        this.c = Collections.unmodifiableList(impliedScopes);
    }

    @Override
    public final String toString() {
        return name;
    }
}
