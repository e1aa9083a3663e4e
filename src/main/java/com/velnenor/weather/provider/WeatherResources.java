/*
 * Integer resource ids for the app name and for the URL templates of weather service requests,
 * with a release id and a debug id for each request type.
 */
package com.velnenor.weather.provider;

public final class WeatherResources {
    //==================
    // Strings
    //==================
    public static final int app_name = 2131689514;
    /**
     * AccuWeatherUrlBuilder reads only the release ids.
     */
    public static final int template_uri_exact_release = 2131689927;
    public static final int template_uri_exact_debug = 2131689926;
    public static final int template_uri_geoposition_release = 2131689929;
    public static final int template_uri_geoposition_debug = 2131689928;
    public static final int template_uri_predict_release = 2131689931;
    public static final int template_uri_predict_debug = 2131689930;
    public static final int template_uri_weather_release = 2131689933;
    public static final int template_uri_weather_debug = 2131689932;
}
