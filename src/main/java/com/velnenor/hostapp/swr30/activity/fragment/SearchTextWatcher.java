/*
 * Starts a location search for each edit of the search text. onTextChanged builds a
 * LocationSearchTask in PREDICT mode from the trimmed text and the fragment, then runs it on the
 * weather provider's executor.
 */
package com.velnenor.hostapp.swr30.activity.fragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.velnenor.weather.provider.LocationSearchTask;
import com.velnenor.weather.provider.SearchMode;
import com.velnenor.weather.provider.WeatherProvider;

final class SearchTextWatcher implements TextWatcher
{
    final SearchWeatherLocationFragment fragment;

    SearchTextWatcher(final SearchWeatherLocationFragment searchWeatherLocationFragment)
    {
        this.fragment = searchWeatherLocationFragment;
    }


    @Override
    public final void onTextChanged(
            final CharSequence s,
            final int start,
            final int before,
            final int count)
    {
        WeatherProvider weatherProvider = this.fragment.weatherProvider;
        // Trimming keeps leading or trailing spaces out of the query. Text made only of spaces
        // becomes an empty query, which is still sent.
        String query = s.toString().trim();
        SearchMode mode = SearchMode.PREDICT;
        SearchWeatherLocationFragment searchWeatherLocationFragment = this.fragment;
        LocationSearchTask locationSearchTask = new LocationSearchTask(weatherProvider, query, mode, searchWeatherLocationFragment);
        // A new task starts for every change; earlier tasks are not cancelled here.
        locationSearchTask.executeOnExecutor(weatherProvider.executor, new Void[0]);
    }

    /**
     * The other two callbacks are empty; only onTextChanged starts searches.
     */
    @Override
    public final void afterTextChanged(final Editable s)
    {
    }

    @Override
    public final void beforeTextChanged(
            final CharSequence s,
            final int start,
            final int count,
            final int after)
    {
    }
}
