package com.velnenor.hostapp.appstore.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v7.widget.bt;
import android.support.v7.widget.co;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.toolbox.ImageLoader;
import com.velnenor.hostapp.appstore.AppStoreLayoutIds;
import com.velnenor.hostapp.appstore.client.domain.ServerModel.JsonItem;
import com.velnenor.hostapp.appstore.client.domain.ServerModel.JsonLink;
import com.velnenor.hostapp.appstore.client.domain.ServerModel.JsonList;
import com.velnenor.hostapp.appstore.client.network.VolleySingleton;
import com.velnenor.hostapp.appstore.client.logic.ListListener;
import com.velnenor.hostapp.appstore.client.logic.ListStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the app store grid, showing section titles and app items.
 */
public class AppStoreGridAdapter extends bt<co> implements ListListener {

    @SuppressWarnings("unused")
    private static final Class<AppStoreGridAdapter> adapterClass = AppStoreGridAdapter.class;

    /**
     * Constructor
     *
     * @param context The current context.
     */
    private AppStoreGridAdapter(Context context) {

        inflater = LayoutInflater.from(context);
        this.context = context;
        // Static and overwritten by every new adapter. InstalledCheckTask reads it, so an adapter
        // must exist before any check runs.
        packageManager = context.getPackageManager();
    }

    /**
     * Creates the grid adapter for APK item.
     * @param aContext Context for the application.
     * @param aLists List to render in this adapter.
     */
    public AppStoreGridAdapter(Context aContext, List<JsonList> aLists) {
        this(aContext);
        setItems(aLists);
    }

    /**
     *  Helper for function getItem.
     */
    private ArrayList<Object> items = new ArrayList<Object>();
    /**
     * Inflates views for RecyclerView.
     */
    private final LayoutInflater inflater;
    /**
     * Is used to ID the views with different cell types inside the recycler view.
     */
    private final SparseIntArray viewTypes = new SparseIntArray();
    /**
     * The number of items in this adapter. Both JsonItems and String titles.
     */
    private int itemCount;
    /**
     * The activity context.
     */
    Context context;
    /**
     * The application PackageManager, used for checking if app is installed.
     */
    static PackageManager packageManager;

    /**
     * Get item.
     * @param aPosition Item position
     * @return an Object, either a String or a JsonItem at this position.
     */
    final Object getItem(int aPosition) {
        return items != null ? items.get(aPosition) : null;
    }

    @Override
    public final int a() {
        return itemCount;
    }

    @Override
    public final int a(int aPosition) {
        // SparseIntArray returns 0 for a missing key, so a position past itemCount reads as a
        // header.
        return viewTypes.get(aPosition);
    }

    /**
     * Type 0 gets the header layout; every other type gets the app item layout.
     */
    @Override
    public final co a(ViewGroup aParent, int aViewType) {

        // create an inflated view of the correct layout type
        if (aViewType == 0) {
            final View view = LayoutInflater.from(aParent.getContext())
                    .inflate(AppStoreLayoutIds.grid_title, aParent, false);
            return new HeaderViewHolder(view);
        }
        else {
            final View view = LayoutInflater.from(aParent.getContext())
                    .inflate(AppStoreLayoutIds.grid_item, aParent, false);
            return new AppItemViewHolder(view);
        }

    }

    @Override
    public final void a(co aViewHolder, int aPosition) {
        // Retrieve the object stored at Position
        final Object obj = getItem(aPosition);

        int viewType = a(aPosition);
        // Populate the views according to type
        if (viewType == 1) {
            // create a viewholder for the view type
            AppItemViewHolder holder = (AppItemViewHolder) aViewHolder;
            // cast the object to JsonItem
            final JsonItem item = (JsonItem) obj;

            if (item != null) {
                holder.titleView.setText(item.title);
                // Set before the install check starts, because InstalledCheckTask only updates the
                // badge while this still matches its own position.
                holder.boundPosition = aPosition;
                String iconUrl = null;
                for (JsonLink link : item.links) {
                    // The last icon-medium link wins, and iconUrl stays null if there is none.
                    iconUrl = "icon-medium".equals(link.rel) ? link.href : iconUrl;
                }

                ImageLoader imageLoader = VolleySingleton.getInstance().imageLoader;
                holder.iconView.setImageUrl(iconUrl, imageLoader);

                String urlString = AppStoreGridAdapter.getDownloadUrl(item.links);
                Uri uri = Uri.parse(urlString != null ? urlString : "");

                // The package name comes from the id query parameter of the download URL. A
                // missing parameter gives null, which the check treats as not installed.
                String packageName = uri.getQueryParameter("id");

                // A recycled holder may still be running a check for its old row; cancelling it
                // keeps that result off this row.
                AsyncTask checkTask = holder.installCheckTask;
                if (checkTask != null) {
                    checkTask.cancel(true);
                }
                int position = aPosition;
                holder.installCheckTask = new InstalledCheckTask(position, holder);
                AsyncTask task = holder.installCheckTask;
                // The thread pool lets the checks for visible rows run in parallel rather than one
                // after another.
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{packageName});

                // The listener keeps only the position and reads the item from the adapter at
                // click time.
                holder.itemLayout.setOnClickListener(new ItemClickListener(this, aPosition));
            } else {
                // A null entry still takes up a row, so positions stay aligned with setItems.
                holder.titleView.setText("item == null");
            }

        } else {
            // create a viewholder for the view type
            HeaderViewHolder holder = (HeaderViewHolder) aViewHolder;
            String title = (String) obj;
            holder.titleView.setText(title);
            // The first section gets no divider above it.
            holder.dividerView.setVisibility(aPosition == 0 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Flattens the lists into one row sequence: each non-null title becomes a type 0 header and
     * each item a type 1 row. For example, lists [A: x, y] and [untitled: z] give rows A, x, y, z
     * with types 0, 1, 1, 1 and itemCount 4. An empty input leaves itemCount at 0.
     */
    final void setItems(List<JsonList> lists) {

        viewTypes.clear();
        items.clear();

        int requiredItemCount = 0;
        for (JsonList sub : lists) {
            if (sub.title != null) {
                items.add(sub.title);
                viewTypes.put(requiredItemCount, 0);
                requiredItemCount = requiredItemCount+1;
            }
            if (sub.items != null) {
                for (JsonItem item: sub.items) {
                    items.add(item);
                    viewTypes.put(requiredItemCount, 1);
                    requiredItemCount = requiredItemCount+1;

                }
            }
        }
        itemCount = requiredItemCount;
        // The grid showing this adapter binds its rows again.
        refresher.notifyChanged();
    }

    @Override
    public final long b(int aPosition) {
        return viewTypes.get(aPosition);
    }

    /**
     * Helper method for fetching the download url.
     * @return the download url if successful or null if no download url links were found.
     */
    static String getDownloadUrl(List<JsonLink> links) {
        // Returns the href of the first link whose rel is download, or null when none matches.
        for (JsonLink link : links) {
            if (link.rel.equals("download")) {
                return link.href;
            }
        }
        return null;
    }

    @Override
    public final void onListAdded() {
        // Reload the entire list from the ListStore.
        setItems(ListStore.getLists());
    }
}
