package com.velnenor.weather.provider.impl.accuweather.v1;

import android.content.Context;

import com.velnenor.weather.provider.WeatherResources;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Locale;

/**
 * URL Builder for building AccuWeather specific URL's used for fetching weather.
 */
public class AccuWeatherUrlBuilder extends UrlBuilder {
    /**
     * Logger marker.
     */
    private static final Class logClass = AccuWeatherUrlBuilder.class;

    /**
     * Url template strings for the different URL types.
     */
    private final String geoLocationUrlTemplate;

    private final String weatherUrlTemplate;

    private final String exactUrlTemplate;

    private final String predictUrlTemplate;

    /**
     * Create a new AccuWeatherUrlBuilder.
     *
     * @param context
     * a valid application context
     */
    public AccuWeatherUrlBuilder(Context context) {
        // Every builder uses the release templates. The debug variants in WeatherResources are not
        // read here.
        super();
        this.geoLocationUrlTemplate = context.getResources().getString(
                WeatherResources.template_uri_geoposition_release);
        this.weatherUrlTemplate = context.getResources().getString(
                WeatherResources.template_uri_weather_release);
        this.exactUrlTemplate = context.getResources()
                .getString(WeatherResources.template_uri_exact_release);
        this.predictUrlTemplate = context.getResources()
                .getString(WeatherResources.template_uri_predict_release);
    }

    /**
     * Helper method to encode a query string to be used in a URI.
     *
     * @param query
     * string to encode.
     * @return the encoded query string or the original string if encoding fails.
     */
    private static String encodeQuery(String query) {
        // Java always supports UTF-8, so returning the raw query is not expected in practice.
        try {
            return URLEncoder.encode(query, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return query;
        }
    }

    @Override
    final URL buildGeoUrl(double latitude, double longitude) throws UrlException {
        try {
            // Locale.US keeps a '.' decimal separator in the coordinates whatever the device
            // locale. The template receives latitude, then longitude, then the device language.
            return new URL(String.format(Locale.US, geoLocationUrlTemplate, latitude, longitude,
                    Locale.getDefault().getLanguage()));
        } catch (MalformedURLException e) {
            // If the filled template is not a valid URL, the failure is reported as a UrlException
            // that names this builder.
            throw new UrlException(this, e);
        }
    }

    @Override
    final URL buildExactUrl(String query) throws UrlException {
        try {
            // The query is URL-encoded before formatting, so "New York" becomes "New+York". The
            // device language is the second argument.
            return new URL(String.format(exactUrlTemplate, encodeQuery(query),
                    Locale.getDefault().getLanguage()));
        } catch (MalformedURLException e) {
            throw new UrlException(this, e);
        }
    }

    @Override
    final URL buildPredictUrl(String query) throws UrlException {
        try {
            return new URL(String.format(predictUrlTemplate, encodeQuery(query),
                    Locale.getDefault().getLanguage()));
        } catch (MalformedURLException e) {
            throw new UrlException(this, e);
        }
    }

    @Override
    public final URL buildWeatherUrl(String cityId) throws UrlException {
        try {
            // cityId is encoded like a search query, so an id with reserved characters stays
            // within its placeholder.
            return new URL(String.format(weatherUrlTemplate, encodeQuery(cityId),
                    Locale.getDefault().getLanguage()));
        } catch (MalformedURLException e) {
            throw new UrlException(this, e);
        }
    }
}
