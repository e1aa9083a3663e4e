/*
 * Stores up to ten weather locations and the temperature unit in a SettingsStore, using keys
 * numbered by position, such as weather_city0, weather_state0 and weather_city_id0. getLocations
 * reads positions until the first missing city key. It falls back to the unnumbered legacy
 * location only when no numbered one was found. setLocations writes the list, then removes the
 * city key just past its end so that reads stop there. It also deletes the legacy city key.
 */
package com.velnenor.hostapp.swr30.utils;

import android.text.TextUtils;

import com.velnenor.hostapp.swr30.application.SettingsStore;
import com.velnenor.weather.provider.GenericLocation;
import com.velnenor.weather.provider.TemperatureUnit;
import com.velnenor.weather.provider.WeatherStorage;

import java.util.ArrayList;
import java.util.List;

public class WeatherPreferenceStore implements WeatherStorage {

    private static final Class TAG = WeatherPreferenceStore.class;
    private final SettingsStore store;

    public WeatherPreferenceStore(SettingsStore store) {
        this.store = store;
    }

    @Override
    public final List<GenericLocation> getLocations() {
        final List<GenericLocation> locations = new ArrayList<GenericLocation>();
        // Reading stops at the first position with no city key, so a gap hides every later entry.
        // A missing state or id reads as an empty string.
        for (int i = 0; i < 10 && store.contains("weather_city" + i); i++) {
            locations.add(new GenericLocation(store.getString("weather_city" + i, ""),
                    store.getString("weather_state" + i, ""),
                    store.getString("weather_city_id" + i, "")));
        }
        // The legacy single location is used only when no numbered locations are stored.
        final GenericLocation historicLocation;
        if (store.contains("weather_city")) {
            final String city = store.getString("weather_city", "");
            final String state = store.getString("weather_state", "");
            String cityId = store.getString("weather_city_id", "");
            // Example: a stored id "x:123" becomes "123". Ids such as "a:b:c" or "x:" do not split
            // into exactly two parts, so the legacy location is dropped.
            if (TextUtils.indexOf(cityId, ":") != -1) { // the id carries a prefix separated by ':'
                final String[] split = cityId.split(":");
                if ((split == null) || (split.length != 2)) {
                    historicLocation = null;
                } else {
                    cityId = split[1];
                    historicLocation = new GenericLocation(city, state, cityId);
                }
            } else {
                historicLocation = new GenericLocation(city, state, cityId);
            }
        } else {
            historicLocation = null;
        }
        if ((locations.size() == 0) && historicLocation != null) {
            new StringBuilder("Added legacy location: ").append(historicLocation);
            locations.add(historicLocation);
        }
        new StringBuilder("Returning historic locations: ").append(locations);
        return locations;
    }

    @Override
    public final void setUnit(TemperatureUnit unit) {
        store.putString("temperature_unit", unit.name());
    }

    @Override
    public final void setLocations(List<GenericLocation> locations) {
        for (int i = 0; i < locations.size() && i < 10; i++) {
            final GenericLocation location = locations.get(i);
            store.putString("weather_city" + i, location.city);
            store.putString("weather_state" + i, location.state);
            store.putString("weather_city_id" + i, location.cityId);
        }
        // Removing only the city key at position size is enough, because getLocations stops there.
        // Example: shrinking from 5 locations to 3 removes weather_city3, and the old entry at
        // position 4 is no longer read. An empty list removes weather_city0.
        store.remove("weather_city" + locations.size());
        // Also remove the legacy single location.
        store.remove("weather_city");
    }

    @Override
    public final TemperatureUnit getUnit() {
        // CELSIUS is used when nothing is stored. Enum valueOf throws IllegalArgumentException if
        // the stored text matches no constant name, which the name() written by setUnit always
        // does.
        return TemperatureUnit.valueOf(store.getString("temperature_unit",
                TemperatureUnit.CELSIUS.name()));
    }
}
