package com.velnenor.weather.provider;

import java.util.List;

public final class LocationHolder {
    /**
     * The storage last loaded from.
     */
    public WeatherStorage source;
    final WeatherProvider provider;
    public final WeatherStorage storage;

    /**
     * The profile's locations and unit are copied into a storage this holder owns. Later
     * setLocations or setUnit calls on the profile have no effect here until loadFrom runs again.
     */
    LocationHolder(WeatherProvider provider, WeatherStorage profile) {
        super();
        this.provider = provider;
        this.storage = new ProviderSettings(provider);
        loadFrom(profile);
    }

    /**
     * Returns the currently selected location.
     *
     * @return
     * the currently selected location.
     * @throws NoDataException
     * if no current location is selected.
     */
    public final GenericLocation getCurrentLocation() throws NoDataException {
        // The first stored location is the current one. An empty list throws NoDataException
        // rather than returning null.
        List<GenericLocation> locations = storage.getLocations();
        if (locations == null || locations.size() == 0) {
            throw new NoDataException();
        }
        return locations.get(0);
    }

    /**
     * Copies the locations and unit of the provided profile and keeps it as
     * the source.
     *
     * @param profile
     * profile to load.
     */
    public final void loadFrom(WeatherStorage profile) {
        storage.setLocations(profile.getLocations());
        storage.setUnit(profile.getUnit());
        source = profile;
    }

    public final boolean hasLocations() {
        List<GenericLocation> locations = storage.getLocations();
        return locations != null && !locations.isEmpty();
    }

    public final TemperatureUnit getUnit() {
        return storage.getUnit();
    }
}
