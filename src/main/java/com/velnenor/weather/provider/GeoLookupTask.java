/*
 * Background task that asks the provider for the location nearest a latitude and longitude, then
 * on the UI thread passes it to the callback as a one-element list.
 */
package com.velnenor.weather.provider;

import android.os.AsyncTask;

import java.util.Arrays;

/**
 * Perform a geopoint search in the background.
 */
public final class GeoLookupTask extends AsyncTask {
    final WeatherProvider provider;

    final double longitude;

    final double latitude;

    final LocationsCallback callback;

    public GeoLookupTask(WeatherProvider provider, double latitude,
            double longitude, LocationsCallback callback) {
        super();
        this.provider = provider;
        this.longitude = longitude;
        this.latitude = latitude;
        this.callback = callback;
    }

    @Override
    protected final Object doInBackground(Object[] p) {
        return provider.findLocation(latitude, longitude);
    }

    @Override
    protected final void onPostExecute(Object result) {
        GenericLocation location = (GenericLocation) result;
        // If findLocation returns null the callback is never called, so callers get no notice of
        // that outcome.
        if (location != null) {
            callback.onLocationsFound(Arrays.asList(location));
        }
    }
}
