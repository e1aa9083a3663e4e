package com.velnenor.location.impl;

import android.content.Context;
import android.location.LocationManager;

import com.velnenor.location.LocationProvider;

public class LocationManagerProvider extends LocationProvider {
    private static final Class<?> selfClass = LocationManagerProvider.class;

    LocationManager locationManager;

    /**
     * The location service is fetched once and shared by every task this provider starts.
     */
    public LocationManagerProvider(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public final void requestLocation() {
        // Each call starts a new task, which listens for updates until its next fix.
        new LastLocationTask(this).execute();
    }
}
