// Stands in for Play services Tag Manager's DataLayer (obfuscated as com.google.android.gms.d.h):
// keeps every pushed event in memory, and the latest value of each key.
package com.google.android.gms.d;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class h {

    private final List<Map<String, Object>> events = new ArrayList<>();
    private final Map<String, Object> latest = new HashMap<>();

    h() {
    }

    /** mapOf: a map of alternating keys and values. */
    public static Map<String, Object> a(Object... keysAndValues) {
        if (keysAndValues.length % 2 != 0) {
            throw new IllegalArgumentException("odd number of arguments");
        }
        Map<String, Object> map = new LinkedHashMap<>();
        for (int index = 0; index < keysAndValues.length; index += 2) {
            map.put((String) keysAndValues[index], keysAndValues[index + 1]);
        }
        return map;
    }

    /** push */
    public final synchronized void a(Map<String, Object> event) {
        events.add(Collections.unmodifiableMap(new LinkedHashMap<>(event)));
        latest.putAll(event);
    }

    /** The latest value pushed for a key, or null. */
    public final synchronized Object get(String key) {
        return latest.get(key);
    }

    /** Every event pushed so far, oldest first. */
    public final synchronized List<Map<String, Object>> events() {
        return new ArrayList<>(events);
    }
}
