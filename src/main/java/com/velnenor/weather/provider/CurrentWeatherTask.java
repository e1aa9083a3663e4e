package com.velnenor.weather.provider;

import android.os.AsyncTask;

import java.util.Iterator;

/**
 * Task to load current weather conditions.
 */
final class CurrentWeatherTask extends AsyncTask {
    final WeatherProvider provider;

    CurrentWeatherTask(WeatherProvider provider) {
        super();
        this.provider = provider;
    }

    /**
     * Returns the cached weather if still valid, otherwise fetches it and
     * stores the result in the cache. Runs on the background thread.
     *
     * @return the loaded weather data.
     */
    private WeatherData loadWeather() {
        WeatherData weather = null;

        try {
            // A valid cache entry avoids a network fetch. Otherwise the weather for the first
            // stored location is fetched.
            weather = provider.getCachedWeather();
            if (weather == null) {
                GenericLocation location
                        = provider.locationHolder.getCurrentLocation();
                weather = provider.fetchWeather(location);
                // The stored entry starts a new 30-minute window. Later tasks on other executor
                // threads read this field.
                provider.cache = weather;
            }
        } catch (ProviderException e) {
            weather = null;
        } catch (NoDataException e) {
            weather = null;
        }
        return weather;
    }

    @Override
    protected final Object doInBackground(Object[] p) {
        return loadWeather();
    }

    @Override
    protected final void onPostExecute(Object result) {
        // Runs on the main thread. Listeners hear only about successful loads.
        WeatherData weather = (WeatherData) result;
        if (weather != null) {
            Iterator<WeatherListener> i = provider.weatherListeners.iterator();
            while (i.hasNext()) {
                WeatherListener listener = i.next();
                listener.onWeatherLoaded(weather);
            }
        }
    }
}
