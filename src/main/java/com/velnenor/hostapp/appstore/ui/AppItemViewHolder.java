package com.velnenor.hostapp.appstore.ui;

import android.os.AsyncTask;
import android.support.v7.widget.co;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.velnenor.hostapp.appstore.AppStoreViewIds;

/**
 * A ViewHolder describes an item view and all meta data for its place within the RecyclerView.
 */
public final class AppItemViewHolder extends co {
    /**
     * The TextView where the title for this content is to be displayed.
     */
    final TextView titleView;
    /**
     * The NetworkImageView where the image for this content is to be displayed.
     */
    final NetworkImageView iconView;
    /**
     * The AsyncTask that is responsible for getting information that this item is already
     * installed.
     */
    AsyncTask<String, Void, Boolean> installCheckTask;
    /**
     * The itemLayout is the root relative view that holds all of this ViewHolders children.
     */
    final View itemLayout;
    /**
     * The ImageView where the indicator showing that the application is already installed on the
     * device.
     */
    final ImageView installedBadge;
    /**
     * The adapter position this holder is bound to, a value of -1 means that this holder is
     * currently not bound to any position and should not be expected to represent any
     * data in the UI at all.
     */
    int boundPosition;

    /**
     * Convenience constructor, creates a holder that will allow the adapter
     * to show items in this ViewHolders views.
     *
     * @param aView The view that this ViewHolder should be listening to.
     */
    public AppItemViewHolder(final View aView) {
        super(aView);
        // itemLayout is the view that receives the click listener, not the view passed in.
        itemLayout = aView.findViewById(AppStoreViewIds.item);
        titleView = (TextView) aView.findViewById(AppStoreViewIds.title);
        iconView = (NetworkImageView) aView.findViewById(AppStoreViewIds.image);
        // Only InstalledCheckTask shows or hides the badge; nothing here sets its starting
        // visibility.
        installedBadge = (ImageView) aView.findViewById(AppStoreViewIds.check_is_installed);
        // Stays -1 until the adapter binds the holder, so no check can match an unbound holder.
        boundPosition = -1;
    }

}
