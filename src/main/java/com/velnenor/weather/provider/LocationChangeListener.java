package com.velnenor.weather.provider;

/**
 * WeatherProvider.notifyLocationListeners calls this on the caller's thread.
 */
public interface LocationChangeListener {
    /**
     * Callback method for the location.
     *
     * @param location
     * the location reported by the location change.
     */
    void onLocationChanged(GenericLocation location);
}
