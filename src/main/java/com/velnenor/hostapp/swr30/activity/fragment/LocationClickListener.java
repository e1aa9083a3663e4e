/*
 * Click handler bound to one GenericLocation fixed when the listener is built, which it passes
 * with the fragment to SearchWeatherLocationFragment.returnLocation. Unlike
 * GpsLocationClickListener, it never reads selectedLocation.
 */
package com.velnenor.hostapp.swr30.activity.fragment;

import android.view.View;

import com.velnenor.weather.provider.GenericLocation;

final class LocationClickListener implements View.OnClickListener {
    final SearchWeatherLocationFragment fragment;
    final GenericLocation location;

    LocationClickListener(
            final SearchWeatherLocationFragment fragment,
            final GenericLocation location)
    {
        this.fragment = fragment;
        this.location = location;
    }


    @Override
    public final void onClick(final View view) {
        SearchWeatherLocationFragment.returnLocation(this.fragment, this.location);
    }
}
