/*
 * Background task that runs the provider's location search for a query and mode, then hands the
 * result list to the callback on the UI thread.
 */
package com.velnenor.weather.provider;

import android.os.AsyncTask;

import java.util.List;

/**
 * Perform a location search in the background.
 */
public final class LocationSearchTask extends AsyncTask {
    final WeatherProvider provider;

    final String query;

    final SearchMode mode;

    final LocationsCallback callback;

    public LocationSearchTask(WeatherProvider provider, String query,
            SearchMode mode, LocationsCallback callback) {
        super();
        this.provider = provider;
        this.query = query;
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    protected final Object doInBackground(Object[] p) {
        return provider.searchLocations(query, mode);
    }

    @Override
    protected final void onPostExecute(Object result) {
        List<GenericLocation> locations = (List<GenericLocation>) result;
        // Unlike GeoLookupTask, this calls the callback even for a null result, so implementations
        // must accept a null list.
        callback.onLocationsFound(locations);
    }
}
