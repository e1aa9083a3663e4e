package com.velnenor.weather.provider;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Superclass for weather providers.
 */
public abstract class WeatherProvider {
    /**
     * Logger marker.
     */
    private static final Class logClass = WeatherProvider.class;

    /**
     * Listening location change listeners.
     */
    public Set<LocationChangeListener> listeners
            = new HashSet<LocationChangeListener>();

    /**
     * Executor for loading the weather in the background.
     */
    public Executor executor;

    /**
     * Weather data holder.
     */
    WeatherData cache;

    public Set<WeatherListener> weatherListeners;

    /**
     * Location location holder.
     */
    public LocationHolder locationHolder;

    public WeatherPollReceiver pollReceiver;

    public WeatherProvider() {
        // Up to three background threads run weather tasks. refresh submits each
        // CurrentWeatherTask here rather than to the default AsyncTask executor.
        this.executor = Executors.newFixedThreadPool(3);
        this.weatherListeners = new HashSet<WeatherListener>();
        // The holder takes its initial locations and unit from a fresh ProviderSettings of this
        // provider.
        this.locationHolder = new LocationHolder(this, new ProviderSettings(this));
    }

    /**
     * Helper method to get the cache if it is still valid.
     *
     * @return
     * valid weather data in cache or {@code null} if cache was missing or data
     * was invalid.
     */
    final WeatherData getCachedWeather() {
        // Read the field once, so a task writing the cache from another thread cannot swap the
        // object between the checks below.
        WeatherData cache = this.cache;
        // Cached data is valid for 30 minutes (1800000 ms), and only while the unit and current
        // location still match the ones it was fetched for.
        if (cache != null && System.currentTimeMillis() - cache.timestamp
                < 1800000L) {
            try {
                if (locationHolder.getUnit().equals(cache.unit) && cache.location
                        .equals(locationHolder.getCurrentLocation())) {
                    return cache;
                }
            } catch (NoDataException localNoDataException) {
                return null;
            }
        }
        return null;
    }

    /**
     * Loads the current weather condition for the provided location.
     *
     * @param location
     * Current location to load weather for.
     * @return
     * the current weather for the provided location.
     */
    public abstract WeatherData fetchWeather(GenericLocation location)
            throws ProviderException;

    /**
     * Finds the closest location near the given lat and long.
     *
     * @param latitude
     * the target latitude.
     * @param longitude
     * the target longitude.
     */
    public abstract GenericLocation findLocation(double latitude,
            double longitude);

    /**
     * Searches for locations matching the given mode.
     *
     * @param query
     * search query.
     * @param mode
     * search mode.
     */
    public abstract List<GenericLocation> searchLocations(String query,
            SearchMode mode);

    /**
     * Refreshes the weather data.
     *
     * @throws NoDataException
     * if no location is set.
     */
    public final void refresh() throws NoDataException {
        // Loading runs on this provider's executor, and listeners are told on the main thread when
        // it finishes. Nothing is scheduled when no location is stored.
        if (locationHolder.hasLocations()) {
            new CurrentWeatherTask(this).executeOnExecutor(executor);
        } else {
            throw new NoDataException();
        }
    }

    /**
     * Helper method to notify the location listeners.
     *
     * @param location
     * The reported location or location results.
     */
    public final void notifyLocationListeners(GenericLocation location) {
        // Listeners are called synchronously on the caller's thread, in HashSet order, which is
        // unspecified.
        for (LocationChangeListener listener : listeners) {
            listener.onLocationChanged(location);
        }
    }
}
