// Stands in for Play services Tag Manager's Container (obfuscated as com.google.android.gms.d.a):
// a key gives the container's value, or else the latest value pushed to the data layer.
package com.google.android.gms.d;

import android.content.Context;

import com.google.android.gms.internal.hm;

public final class a {

    private final h dataLayer;
    private final String containerId;
    private final hm resource;

    public a(Context context, h dataLayer, String containerId, hm resource) {
        this.dataLayer = dataLayer;
        this.containerId = containerId;
        this.resource = resource;
    }

    /** getLong: 0 when the value is missing or not a number. */
    public final long a(String key) {
        String value = value(key);
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** getString: "" when the value is missing. */
    public final String b(String key) {
        String value = value(key);
        return value == null ? "" : value;
    }

    /** isDefault */
    public final boolean a() {
        return resource.isDefault();
    }

    /** The container id. */
    final String id() {
        return containerId;
    }

    /** The values this container was loaded with. */
    final hm resource() {
        return resource;
    }

    private String value(String key) {
        String value = resource.get(key);
        if (value == null) {
            Object pushed = dataLayer.get(key);
            value = pushed == null ? null : pushed.toString();
        }
        return value;
    }
}
