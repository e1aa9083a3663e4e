// Part of the Play services Tag Manager stand-in: the containers saved in this process (in place of
// the saved copies on disk), by container id.
package com.google.android.gms.d;

import com.google.android.gms.internal.hm;

import java.util.HashMap;
import java.util.Map;

public final class ContainerStore {

    private final Map<String, hm> saved = new HashMap<>();

    ContainerStore() {
    }

    /** The saved container, or null. */
    final synchronized hm get(String containerId) {
        return saved.get(containerId);
    }

    final synchronized void put(String containerId, hm resource) {
        saved.put(containerId, resource);
    }
}
