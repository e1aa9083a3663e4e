package com.velnenor.weather.provider.impl.accuweather.v1;

import com.velnenor.weather.provider.GenericLocation;
import com.velnenor.weather.provider.ProviderException;
import com.velnenor.weather.provider.TemperatureUnit;
import com.velnenor.weather.provider.WeatherData;
import com.velnenor.weather.provider.impl.accuweather.v1.model.CurrentCondition;
import com.velnenor.weather.provider.impl.accuweather.v1.model.Location;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Turns weather service responses into GenericLocation and WeatherData objects. The URL builder
 * picks the endpoint and the response parser reads the body.
 */
public class AccuWeatherLocationFetcher {
    private static final Class TAG = AccuWeatherLocationFetcher.class;

    private final UrlBuilder urlBuilder;
    private final ResponseParser responseParser;

    public AccuWeatherLocationFetcher(final UrlBuilder urlBuilder,
                               final ResponseParser responseParser) {
        this.urlBuilder = urlBuilder;
        this.responseParser = responseParser;
    }

    /**
     * Fetch weather for the specified location
     *
     * @param location the location to fetch weather for
     * @param temperatureUnit which unit the temperature should be returned as
     * @return the current weather if fetch succeeded
     * @throws ProviderException if the data could not be fetched or parsed
     */
    public final WeatherData loadCurrentWeather(final GenericLocation location,
                                                final TemperatureUnit temperatureUnit) throws ProviderException {

        // try-with-resources closes the response stream on every path, including the throw for a
        // null parse result.
        try (final InputStream inputStream = this.urlBuilder.buildWeatherUrl(location.cityId).openStream()) {
            final CurrentCondition currentCondition = this.responseParser.parseCurrentCondition(inputStream);
            // A null parse becomes an IOException so it gets the same ProviderException wrapping
            // as a network error.
            if (currentCondition == null) {
                throw new IOException("Missing locations");
            } else {
                new StringBuilder("Parsed currentCondition: ").append(currentCondition);

                int temp;
                // Any unit other than CELSIUS reads the imperial value. The int cast drops the
                // fraction toward zero, so 21.7 becomes 21 and -3.9 becomes -3. A null
                // Temperature, Metric or Imperial block throws NullPointerException, which the
                // catches below do not cover.
                if (temperatureUnit == TemperatureUnit.CELSIUS) {
                    temp = (int) (double) currentCondition.getTemperature().getMetric().getValue();
                } else {
                    temp = (int) (double) currentCondition.getTemperature().getImperial().getValue();
                }

                // The result carries the caller's location, not one parsed from the response.
                final WeatherData weatherData = new WeatherData(location, temperatureUnit);
                weatherData.failureCount = temp;
                weatherData.retryCount = currentCondition.getWeatherIcon();

                return weatherData;
            }
        } catch (IOException e) {
            throw new ProviderException(e);
        } catch (UrlException e) {
            throw new ProviderException(e);
        }
    }

    /**
     * Finds a location by its latitude/longitude geo position
     *
     * @param latitude the latitude position
     * @param longitude the longitude position
     * @return a location related to the geo position or null if none found
     */
    public final GenericLocation findLocationByGeoPosition(final double latitude,
                                                             final double longitude) {
        // Every failure, including a null parse, ends in a null return instead of an exception.
        try (final InputStream inputStream = this.urlBuilder.buildGeoUrl(latitude, longitude).openStream()) {
            final Location location = this.responseParser.parseLocation(inputStream);
            if (location == null) {
                throw new IOException("Missing locations");
            } else {
                new StringBuilder("Parsed location: ").append(location);
                return toLocationItem(location);
            }
        } catch (IOException ignored) {
        } catch (UrlException ignored) {
        }
        return null;
    }

    /**
     * Searches for locations by its name
     *
     * @param query the location name
     * @return a list of locations related to the name
     */
    public final List<GenericLocation> searchLocations(final String query) {
        // Exact-name search. A URL, network or parse failure returns a new empty list, so callers
        // cannot tell "no match" from "failed".
        try (final InputStream inputStream = this.urlBuilder.buildExactUrl(query).openStream()) {
            final List<Location> list = this.responseParser.parseLocations(inputStream);
            if (list == null) {
                throw new IOException("Missing locations");
            } else {
                new StringBuilder("Parsed locations: ").append(list);
                return toLocationItems(list);
            }
        } catch (IOException | UrlException e) {
            return new ArrayList<GenericLocation>();
        }
    }

    /**
     * Searches for location by its name
     *
     * @param query the location name
     * @return a list of locations
     */
    public final List<GenericLocation> searchLocationsByCode(final String query) {
        // Same contract as searchLocations, but the request goes through the predict URL.
        try (final InputStream inputStream = this.urlBuilder.buildPredictUrl(query).openStream()) {
            final List<Location> list = this.responseParser.parseLocations(inputStream);
            if (list == null) {
                throw new IOException("Missing locations");
            } else {
                new StringBuilder("Parsed locations: ").append(list);
                return toLocationItems(list);
            }
        } catch (IOException | UrlException e) {
            return new ArrayList<GenericLocation>();
        }
    }

    /**
     * The second line reads "Country (Area)", e.g. "Sweden (Skåne)". A null Country or
     * AdministrativeArea throws NullPointerException, and a null localized name prints as "null".
     */
    private static GenericLocation toLocationItem(final Location location) {
        return new GenericLocation(
                location.getLocalizedName(),
                String.format("%s (%s)", location.getCountry().getLocalizedName(), location.getAdministrativeArea().getLocalizedName()),
                location.getKey()
        );
    }

    /**
     * Keeps the parser's order and makes one item per input, duplicates included.
     */
    private static List<GenericLocation> toLocationItems(final List<Location> locations) {
        final List<GenericLocation> items = new ArrayList<GenericLocation>();
        for (final Location location : locations) {
            items.add(toLocationItem(location));
        }
        return items;
    }
}
