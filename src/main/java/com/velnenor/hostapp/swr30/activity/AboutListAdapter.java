/*
 * Builds the about screen's list from the fixed ROWS table. Each row takes its title and view id
 * from the table and its summary from a parallel array, which only the first three rows fill. The
 * summaries are read once when the adapter is made, and again through refresh or refreshAdapter,
 * which then redraw the list. Rows without an id are disabled, so only rows the activity can tell
 * apart by view id react to taps.
 */
package com.velnenor.hostapp.swr30.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.accessory.Accessory;
import com.velnenor.smartwear.hostapp.locator.SystemServices;

/**
 * Rows of the about screen: the app version and the SmartBand's software version and address,
 * then the rows the activity acts on, told apart by their view ids.
 */
final class AboutListAdapter extends BaseAdapter {

    /** Title string and view id of each row; rows with no id only show information. */
    private static final int[][] ROWS = {
            {R.string.about_version, View.NO_ID},
            {R.string.about_accessory_version, View.NO_ID},
            {R.string.about_accessory_address, View.NO_ID},
            {R.string.about_setup, R.id.about_item_setup},
            {R.string.about_new_features, R.id.about_item_new_features},
            {R.string.title_about_open_source, R.id.about_item_open_source},
            {R.string.about_terms_and_conditions, R.id.about_item_terms_and_conditions},
    };

    private final AboutActivity activity;

    /**
     * Indexed like ROWS; entries 3 and later stay null, and getView hides the summary line of
     * those rows.
     */
    private final String[] summaries = new String[ROWS.length];

    AboutListAdapter(final AboutActivity activity) {
        this.activity = activity;
        readSummaries();
    }

    static void refreshAdapter(final AboutListAdapter adapter) {
        adapter.refresh();
    }

    /**
     * Reads the versions and the address again and redraws the rows.
     */
    final void refresh() {
        readSummaries();
        notifyDataSetChanged();
    }

    private void readSummaries() {
        // The accessory is looked up on every read; indexes 0 to 2 must follow the order of the
        // first three ROWS.
        Accessory accessory = SystemServices.getSystemService("ACCESSORY_SERVICE", activity);
        summaries[0] = activity.getAppVersion();
        summaries[1] = accessory.getFirmwareVersion();
        summaries[2] = accessory.getAddress();
    }

    @Override
    public final int getCount() {
        return ROWS.length;
    }

    @Override
    public final Object getItem(final int position) {
        return activity.getString(ROWS[position][0]);
    }

    @Override
    public final long getItemId(final int position) {
        return position;
    }

    @Override
    public final boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public final boolean isEnabled(final int position) {
        // A View.NO_ID row only shows information, so false here keeps it from being clicked.
        return ROWS[position][1] != View.NO_ID;
    }

    @Override
    public final View getView(final int position, final View convertView, final ViewGroup parent) {
        // convertView is never reused, so the id and visibility set below never carry over from
        // another position.
        View row = LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_2, parent, false);
        row.setId(ROWS[position][1]);
        ((TextView) row.findViewById(android.R.id.text1)).setText(ROWS[position][0]);
        TextView summary = (TextView) row.findViewById(android.R.id.text2);
        summary.setText(summaries[position]);
        summary.setVisibility(summaries[position] == null ? View.GONE : View.VISIBLE);
        return row;
    }
}
