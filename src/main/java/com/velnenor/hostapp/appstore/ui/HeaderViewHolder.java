package com.velnenor.hostapp.appstore.ui;

import android.support.v7.widget.co;
import android.view.View;
import android.widget.TextView;

import com.velnenor.hostapp.appstore.AppStoreViewIds;

/**
 * A ViewHolder describes an item view and all meta data for its place within the RecyclerView.
 */
public final class HeaderViewHolder extends co {
    /**
     * The TextView where the title for this header is to be displayed.
     */
    final TextView titleView;

    /**
     * The line that separates next apps category.
     */
    final View dividerView;

    /**
     * Convenience constructor, creates a holder that will allow the adapter
     * to show items in this ViewHolders views.
     *
     * @param aView The view that this ViewHolder should be listening to.
     */
    public HeaderViewHolder(final View aView) {
        // Both views are looked up once here. The header layout must contain the title and divider
        // ids, and the adapter hides the divider on the first row.
        super(aView);
        titleView = (TextView) aView.findViewById(AppStoreViewIds.title);
        dividerView = aView.findViewById(AppStoreViewIds.divider);
    }
}
