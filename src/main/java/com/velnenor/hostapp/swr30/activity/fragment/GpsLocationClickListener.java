/*
 * Click handler for the current-location row built by LocationsFoundListener. It passes the
 * fragment's selectedLocation as read at click time, not when the row was built, to
 * SearchWeatherLocationFragment.returnLocation.
 */
package com.velnenor.hostapp.swr30.activity.fragment;

import android.view.View;

final class GpsLocationClickListener implements View.OnClickListener
{
    final LocationsFoundListener parent;

    GpsLocationClickListener(final LocationsFoundListener locationsFoundListener)
    {
        this.parent = locationsFoundListener;
    }

    @Override
    public final void onClick(final View view)
    {
        SearchWeatherLocationFragment.returnLocation(this.parent.fragment, this.parent.fragment.selectedLocation);
    }
}
