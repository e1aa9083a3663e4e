package com.velnenor.weather.provider;

import java.util.List;

/**
 * Callback interface for location search or geo lookup.
 */
public interface LocationsCallback {
    /**
     * Callback method for the location search.
     *
     * @param locations
     * List of search results
     */
    void onLocationsFound(List<GenericLocation> locations);
}
