package com.velnenor.hostapp.swr30.activity;

import android.view.View;
import android.widget.AdapterView;

import com.velnenor.weather.provider.LocationHolder;
import com.velnenor.weather.provider.NoDataException;
import com.velnenor.weather.provider.TemperatureUnit;

/**
 * A listener for selecting a temperature unit for the weather information on the Watch Face.
 */
final class WeatherUnitSelectionListener implements AdapterView.OnItemSelectedListener {
    final ConfigureWatchFaceActivity activity;

    /**
     * Creates a new {@link WeatherUnitSelectionListener}.
     * @param activity The {@link ConfigureWatchFaceActivity} to use.
     */
    WeatherUnitSelectionListener(final ConfigureWatchFaceActivity activity) {
        this.activity = activity;
    }

    /**
     * Writes the unit to both storage and source so the saved setting and fetched data agree, then
     * refreshes.
     */
    private void applyTemperatureUnit(final TemperatureUnit temperatureUnit) {
        LocationHolder locationHolder = activity.weatherProvider.locationHolder;
        locationHolder.storage.setUnit(temperatureUnit);
        locationHolder.source.setUnit(temperatureUnit);
        // A refresh that finds no data still leaves the new unit stored, so the selection takes
        // effect anyway.
        try {
            activity.weatherProvider.refresh();
        } catch (NoDataException e) {
            // Refresh failures are ignored.
        }
    }

    @Override
    public final void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
        // Positions follow the spinner's entry order: 0 is Celsius and 1 is Fahrenheit. Any other
        // position changes nothing.
        switch (position) {
            case 0: // Celsius is selected.
                applyTemperatureUnit(TemperatureUnit.CELSIUS);
                break;
            case 1: // Fahrenheit is selected.
                applyTemperatureUnit(TemperatureUnit.FAHRENHEIT);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onNothingSelected(final AdapterView<?> parent) { /* Nothing to do here */ }
}
