/*
 * WeatherProvider that passes each abstract operation to an AccuWeatherLocationFetcher built from
 * a resource-backed URL builder and a response parser. Weather is fetched in the unit currently
 * held by locationHolder, and the search mode picks which fetcher search runs.
 */
package com.velnenor.weather.provider.impl.accuweather.v1;

import android.content.Context;

import com.velnenor.weather.provider.GenericLocation;
import com.velnenor.weather.provider.ProviderException;
import com.velnenor.weather.provider.SearchMode;
import com.velnenor.weather.provider.WeatherData;
import com.velnenor.weather.provider.WeatherProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Weather provider capable of providing weather data through AccuWeather.
 */
public class AccuWeatherProvider extends WeatherProvider {

    /**
     * Logging marker.
     */
    private static final Class logClass = AccuWeatherProvider.class;

    /**
     * Weather client.
     */
    private AccuWeatherLocationFetcher weatherClient;

    /**
     * Construct a new AccuWeatherProvider.
     *
     * @param context
     * context to use.
     */
    public AccuWeatherProvider(Context context) {
        super();
        // The URL builder reads its templates from the context's resources in its constructor, so
        // it needs a context whose resources define them.
        this.weatherClient = new AccuWeatherLocationFetcher(
                new AccuWeatherUrlBuilder(context), new AccuWeatherParser());
    }

    @Override
    public final WeatherData fetchWeather(GenericLocation location) throws ProviderException {
        // The unit is read at call time, so a unit change applies to the next fetch, and
        // getCachedWeather also refuses cached data stored in another unit.
        return weatherClient.loadCurrentWeather(location, locationHolder.getUnit());
    }

    @Override
    public final GenericLocation findLocation(double latitude, double longitude) {
        return weatherClient.findLocationByGeoPosition(latitude, longitude);
    }

    @Override
    public final List<GenericLocation> searchLocations(String query, SearchMode mode) {
        List<GenericLocation> locations;
        // Switching on a null mode throws NullPointerException.
        switch (mode) {
            case EXACT:
                locations = weatherClient.searchLocations(query);
                break;
            case PREDICT:
                locations = weatherClient.searchLocationsByCode(query);
                break;
            default:
                locations = new ArrayList<GenericLocation>();
                break;
        }
        return locations;
    }
}
