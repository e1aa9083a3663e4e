/*
 * Receives locations resolved from coordinates and shows the first one as a current-location row
 * at the top of the fragment's gpsAndHistory layout. The row is inflated once and reused on later
 * callbacks. It also stores that location in the fragment's selectedLocation, which the row's
 * GpsLocationClickListener returns when the row is tapped.
 */
package com.velnenor.hostapp.swr30.activity.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.weather.provider.GenericLocation;
import com.velnenor.weather.provider.LocationsCallback;

import java.util.List;

final class LocationsFoundListener implements LocationsCallback
{
    final SearchWeatherLocationFragment fragment;

    LocationsFoundListener(final SearchWeatherLocationFragment searchWeatherLocationFragment)
    {
        this.fragment = searchWeatherLocationFragment;
    }


    @Override
    public final void onLocationsFound(final List<GenericLocation> locations)
    {
        // Returns early once the fragment has no activity, because getView, getResources and the
        // inflater below depend on it.
        if (fragment.getActivity() == null)
        {
            return;
        }
        new StringBuilder("onLocationsFound (coordinates): ").append(locations);
        // The break means only the first element is used; an empty list leaves both the row and
        // selectedLocation unchanged.
        for (GenericLocation location : locations)
        {
            fragment.selectedLocation = location;
            View gpsLocation = fragment.getView().findViewById(R.id.gpsLocation);
            LinearLayout linearLayout = (LinearLayout) fragment.getView().findViewById(R.id.gpsAndHistory);
            // Found by id first, so a repeated callback updates the existing row instead of adding
            // a second one. A new row goes in at index 0, above the other children.
            if (gpsLocation == null)
            {
                gpsLocation = fragment.getActivity().getLayoutInflater()
                        .inflate(R.layout.gps_current_location_item, linearLayout, false);
                linearLayout.addView(gpsLocation, 0);
            }
            TextView city = (TextView) gpsLocation.findViewById(R.id.text1);
            TextView state = (TextView) gpsLocation.findViewById(R.id.text2);
            ImageView image = (ImageView) gpsLocation.findViewById(R.id.image);
            city.setText(fragment.selectedLocation.city);
            state.setText(fragment.getResources().getString(R.string.weather_current_location));
            image.setImageResource(R.drawable.location_current);
            // A fresh listener is set on each callback; it reads selectedLocation only when
            // clicked.
            gpsLocation.setOnClickListener(new GpsLocationClickListener(this));
            break;
        }
    }
}
