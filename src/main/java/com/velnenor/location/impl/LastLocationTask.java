package com.velnenor.location.impl;

import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;

import com.velnenor.location.LocationCallback;

/**
 * Reads the cached fix off the main thread, then stays registered as a listener until the next
 * fix arrives, forwards that fix to the same callbacks and unregisters.
 */
final class LastLocationTask extends AsyncTask<Void, Void, Location> implements LocationListener {

    final LocationManagerProvider owner;

    LastLocationTask(LocationManagerProvider owner) {
        this.owner = owner;
    }

    @Override
    protected final Location doInBackground(Void... params) {
        Criteria criteria = new Criteria();
        // Providers that cannot meet medium accuracy are excluded; true below also limits the
        // choice to enabled ones.
        criteria.setHorizontalAccuracy(Criteria.ACCURACY_MEDIUM);

        String provider = owner.locationManager.getBestProvider(criteria, true);
        // No enabled provider fits: nothing is delivered and no updates are requested.
        if (provider == null) {
            return null;
        } else {
            // Return the cached fix now and listen for one fresh update on the main looper
            Location location = owner.locationManager.getLastKnownLocation(provider);
            // Zero time and distance ask for every update the provider emits.
            owner.locationManager.requestLocationUpdates(provider, 0, 0, this, Looper.getMainLooper());
            return location;
        }
    }

    @Override
    public final void onLocationChanged(Location location) {
        owner.locationManager.removeUpdates(this);
        new StringBuilder("onLocationChanged: ").append(location);
        for (LocationCallback listener : owner.listeners) {
            listener.onLocation(location);
        }
    }

    @Override
    public final void onProviderDisabled(String provider) {
    }

    @Override
    public final void onProviderEnabled(String provider) {
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
    }


    @Override
    protected final void onPostExecute(Location location) {
        // The cached fix is null when none exists yet; callbacks then wait for live updates.
        if (location != null) {
            for (LocationCallback listener : owner.listeners) {
                listener.onLocation(location);
            }
        }
    }
}
