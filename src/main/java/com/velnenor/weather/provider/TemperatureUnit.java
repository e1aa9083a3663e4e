package com.velnenor.weather.provider;

/**
 * Unit for weather temperature.
 */
public enum TemperatureUnit {
    /**
     * A cached entry is reused only while its unit matches the current one.
     */
    CELSIUS,
    FAHRENHEIT,
}
