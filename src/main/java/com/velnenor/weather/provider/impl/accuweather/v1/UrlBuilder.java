/*
 * Contract for the four request URLs: only buildWeatherUrl is public, the others are
 * package-private, and each signals failure with UrlException.
 */
package com.velnenor.weather.provider.impl.accuweather.v1;

import java.net.URL;

/**
 * Builder helper for AccuWeather specific URL's.
 */
public abstract class UrlBuilder {
    abstract URL buildGeoUrl(double lat, double lng) throws UrlException;

    abstract URL buildExactUrl(String query) throws UrlException;

    abstract URL buildPredictUrl(String query) throws UrlException;

    public abstract URL buildWeatherUrl(String locationId) throws UrlException;
}
