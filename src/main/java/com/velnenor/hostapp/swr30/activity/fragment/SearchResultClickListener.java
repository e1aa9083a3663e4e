/*
 * Item click handler for the search results list. It looks up the tapped row's GenericLocation in
 * the fragment's resultsAdapter by position and returns it through
 * SearchWeatherLocationFragment.returnLocation.
 */
package com.velnenor.hostapp.swr30.activity.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.velnenor.weather.provider.GenericLocation;

final class SearchResultClickListener implements AdapterView.OnItemClickListener {
    final SearchWeatherLocationFragment fragment;

    SearchResultClickListener(final SearchWeatherLocationFragment searchWeatherLocationFragment) {
        this.fragment = searchWeatherLocationFragment;
    }


    @Override
    public final void onItemClick(
            final AdapterView<?> parent,
            final View view,
            final int position,
            final long id)
    {
        // The position indexes resultsAdapter directly, and the cast expects GenericLocation items
        // there.
        GenericLocation genericLocation = (GenericLocation) fragment.resultsAdapter.getItem(position);
        SearchWeatherLocationFragment.returnLocation(this.fragment, genericLocation);
    }
}
