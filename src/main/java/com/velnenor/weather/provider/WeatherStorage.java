package com.velnenor.weather.provider;

import java.util.List;

/**
 * Storage object used to read and write provider settings.
 */
public interface WeatherStorage {

    /**
     * Get the locations.
     *
     * @return the locations
     */
    List<GenericLocation> getLocations();

    /**
     * Set the temperature unit.
     *
     * @param unit the temperature unit
     */
    void setUnit(TemperatureUnit unit);

    /**
     * Set the locations.
     *
     * @param locations the location
     */
    void setLocations(List<GenericLocation> locations);

    /**
     * Get the temperature unit.
     *
     * @return the temperature unit
     */
    TemperatureUnit getUnit();
}
