package com.velnenor.weather.provider;

/**
 * CurrentWeatherTask calls this on the main thread after a successful load.
 */
public interface WeatherListener {
    /**
     * Callback method for weather loading.
     *
     * @param paramWeatherData
     * The loaded weather data,
     */
    public void onWeatherLoaded(WeatherData paramWeatherData);
}
