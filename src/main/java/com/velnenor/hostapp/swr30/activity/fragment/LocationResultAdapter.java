package com.velnenor.hostapp.swr30.activity.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.weather.provider.GenericLocation;

import java.util.List;

final class LocationResultAdapter extends ArrayAdapter<GenericLocation> {
    Filter filter = new LocationFilter(this);

    final List<GenericLocation> locations;

    public LocationResultAdapter(
            final Context context,
            final List<GenericLocation> locLists)
    {
        super(context, R.layout.location_result_item, locLists);

        // ArrayAdapter and this field hold the same list object, so the clear and addAll in
        // replaceAll change what the adapter shows.
        this.locations = locLists;
    }

    /**
     * Replace all data in the list.
     *
     * @param locLists the new list
     */
    public final void replaceAll(final List<GenericLocation> locLists) {
        // Clears before adding, so passing the adapter's own list leaves it empty.
        locations.clear();
        locations.addAll(locLists);
        notifyDataSetChanged();
    }

    // Returns a filter that always yields the full list instead of the default filter.
    @Override
    public final Filter getFilter() {
        return filter;
    }

    @Override
    public final View getView(final int position, final View convertView, final ViewGroup parent) {
        // Get the data item for this position
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.location_result_item, parent, false);
        GenericLocation location = getItem(position);

        // Display the data item to the UI
        TextView city = (TextView) rowView.findViewById(R.id.text1);
        TextView state = (TextView) rowView.findViewById(R.id.text2);
        ImageView image = (ImageView) rowView.findViewById(R.id.image);

        city.setText(location.city);
        state.setText(location.state);

        image.setImageResource(R.drawable.location_search_hit);
        int color = parent.getContext().getResources().getColor(android.R.color.white);
        rowView.setBackgroundColor(color);

        // Return the view for this item
        return rowView;
    }
}
