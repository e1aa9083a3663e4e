package com.velnenor.weather.provider;

/**
 * Container data type for cached weather data.
 */
public final class WeatherData {

    /**
     * The weather location
     */
    final GenericLocation location;

    /**
     * Temperature unit
     */
    final TemperatureUnit unit;

    /**
     * Weather timestamp
     */
    final long timestamp;

    /**
     * Weather icon code of the service
     */
    public int retryCount;

    /**
     * Temperature in the unit above.
     */
    public int failureCount;

    /**
     * Create a new weather data holder.
     *
     * @param location The location of the weather.
     * @param unit Unit for temperature
     */
    public WeatherData(GenericLocation location, TemperatureUnit unit) {
        this.location = location;
        this.unit = unit;
        // The timestamp is taken at creation. WeatherProvider.getCachedWeather measures the
        // 30-minute cache age from it.
        timestamp = System.currentTimeMillis();
    }
}
