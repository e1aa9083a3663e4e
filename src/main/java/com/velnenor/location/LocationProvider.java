/*
 * Base for location sources: subclasses start a lookup in requestLocation and report fixes to the
 * public listener set.
 */
package com.velnenor.location;

import java.util.HashSet;
import java.util.Set;

public abstract class LocationProvider {

    public Set<LocationCallback> listeners;

    public LocationProvider() {
        listeners = new HashSet<>();
    }

    public abstract void requestLocation();
}
