/*
 * Receives each location fix that a LocationProvider hands to its listeners.
 */
package com.velnenor.location;

import android.location.Location;

public interface LocationCallback {

    void onLocation(Location location);
}
