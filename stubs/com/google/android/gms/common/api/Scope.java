// Stands in for Play services' Scope: an OAuth scope URI asked for by an API client.
package com.google.android.gms.common.api;

public final class Scope {

    /** The scope URI. */
    public final String b;

    public Scope(String uri) {
        this.b = uri;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof Scope && b.equals(((Scope) o).b);
    }

    @Override
    public final int hashCode() {
        return b.hashCode();
    }

    @Override
    public final String toString() {
        return b;
    }
}
