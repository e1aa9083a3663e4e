/*
 * In-memory WeatherStorage that just holds a locations list and a temperature unit. Nothing is
 * persisted, both values are null until set, and setLocations keeps the caller's list reference
 * rather than copying it.
 */
package com.velnenor.weather.provider;

import java.util.List;

final class ProviderSettings implements WeatherStorage {
    private List<GenericLocation> locations;
    private TemperatureUnit unit;
    final WeatherProvider provider;

    ProviderSettings(WeatherProvider provider) {
        super();
        this.provider = provider;
    }

    @Override
    public final List<GenericLocation> getLocations() {
        return locations;
    }

    @Override
    public final void setUnit(TemperatureUnit paramWeatherUnit) {
        unit = paramWeatherUnit;
    }

    @Override
    public final void setLocations(List<GenericLocation> paramList) {
        locations = paramList;
    }

    @Override
    public final TemperatureUnit getUnit() {
        return unit;
    }
}
