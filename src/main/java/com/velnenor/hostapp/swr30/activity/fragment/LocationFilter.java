/*
 * Filter for LocationResultAdapter that filters nothing: every constraint yields the adapter's
 * whole location list, and no results are published back. The adapter's rows change only through
 * replaceAll.
 */
package com.velnenor.hostapp.swr30.activity.fragment;

import android.widget.Filter;

import com.velnenor.weather.provider.GenericLocation;

final class LocationFilter extends Filter {
    final LocationResultAdapter adapter;

    LocationFilter(final LocationResultAdapter locationResultAdapter) {
        super();

        this.adapter = locationResultAdapter;
    }

    @Override
    public final CharSequence convertResultToString(final Object resultValue) {
        // Autocomplete shows the city of the chosen GenericLocation; a value of any other type
        // throws ClassCastException.
        return ((GenericLocation) resultValue).city;
    }

    // Invoked in a worker thread to filter the data according to the constraint.
    @Override
    protected final FilterResults performFiltering(final CharSequence constraint) {
        FilterResults filterResults = new FilterResults();
        filterResults.values = adapter.locations;
        filterResults.count = adapter.locations.size();
        return filterResults;
    }

    /**
     * Empty body: the adapter is not notified here, so the displayed rows stay as they were.
     */
    @Override
    protected final void publishResults(
            final CharSequence constraint,
            final FilterResults results)
    {
    }
}
