// Stands in for Play services Tag Manager's container resource (obfuscated as
// com.google.android.gms.internal.hm): the values a container was loaded with. In this stand-in a
// container file is key=value lines.
package com.google.android.gms.internal;

import java.util.HashMap;
import java.util.Map;

public final class hm {

    private final Map<String, String> values;
    private final boolean fromDefault;

    public hm(Map<String, String> values, boolean fromDefault) {
        this.values = new HashMap<>(values);
        this.fromDefault = fromDefault;
    }

    /** The value of a key, or null. */
    public final String get(String key) {
        return values.get(key);
    }

    /** Whether this is the default container bundled with the app. */
    public final boolean isDefault() {
        return fromDefault;
    }
}
