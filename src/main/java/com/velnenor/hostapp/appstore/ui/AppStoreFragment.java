/*
 * Shows the app store grid and a promotional image, and refreshes both when loading reports
 * completion. onCreateView builds an AppStoreGridAdapter from the lists ListStore holds now, then
 * installs a span lookup that reads the adapter field, so the adapter is set first. onComplete
 * reloads the promo image and passes the fresh lists to the adapter, while onError shows a long
 * toast instead.
 */
package com.velnenor.hostapp.appstore.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.am;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.velnenor.hostapp.appstore.AppStoreLayoutIds;
import com.velnenor.hostapp.appstore.AppStoreStrings;
import com.velnenor.hostapp.appstore.AppStoreViewIds;
import com.velnenor.hostapp.appstore.client.domain.ServerModel.JsonItem;
import com.velnenor.hostapp.appstore.client.domain.ServerModel.JsonLink;
import com.velnenor.hostapp.appstore.client.domain.ServerModel.JsonList;
import com.velnenor.hostapp.appstore.client.network.VolleySingleton;
import com.velnenor.hostapp.appstore.client.logic.ListStore;
import com.velnenor.hostapp.appstore.client.logic.LoaderCallback;

import java.util.List;

/**
 * Fragment for displaying the list of content items provided by the app store.
 */
public class AppStoreFragment extends Fragment implements LoaderCallback {

    @SuppressWarnings("unused")
    private static final Class<AppStoreFragment> fragmentClass = AppStoreFragment.class;

    @Override
    public final void onComplete() {
        // getView() is null before onCreateView or after the view is destroyed, and loadPromoImage
        // then does nothing.
        loadPromoImage(getView());
        // Hand the new data to the adapter.
        if (adapter != null) {
            // adapter is null until onCreateView runs, so a completion that arrives earlier only
            // skips this refresh.
            adapter.setItems(ListStore.getLists());
        }
    }

    /**
     * Takes the first list's first item and sets the href of each link whose rel is
     * promotionalimage-large on the promo view. With several matches the last one wins, and with
     * no lists nothing is loaded.
     */
    private static void loadPromoImage(View aFragmentView) {
        if (aFragmentView != null) {
            List<JsonList> lists = ListStore.getLists();
            if (lists.size() > 0) {
                JsonList list = lists.get(0);
                NetworkImageView promoImageView = (NetworkImageView) aFragmentView
                        .findViewById(AppStoreViewIds.iv_promo);
                ImageLoader imageLoader = VolleySingleton.getInstance().imageLoader;

                JsonItem firstItem = list.items.get(0);
                if (firstItem != null) {
                    for (JsonLink link : firstItem.links) {
                        if ("promotionalimage-large".equals(link.rel)) {
                            promoImageView.setImageUrl(link.href, imageLoader);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onError() {
        Toast.makeText(
                getActivity(),
                AppStoreStrings.err_network_apps,
                Toast.LENGTH_LONG
                ).show();
    }

    /**
     * Creates a new instance of this fragment.
     *
     * @return a new instance of the fragment
     */
    public static AppStoreFragment newInstance() {
        return new AppStoreFragment();
    }

    AppStoreGridAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater aInflater, ViewGroup container, Bundle savedInstanceState) {

        final View v = aInflater.inflate(AppStoreLayoutIds.fragment_app_store, container, false);

        RecyclerView recyclerView = (RecyclerView) v.findViewById(AppStoreViewIds.rv_app_grid);

        adapter = new AppStoreGridAdapter(getActivity(), ListStore.getLists());
        recyclerView.setAdapter(adapter);

        getActivity();
        am layoutManager2 = new am();
        // Set after the adapter exists, because the lookup calls fragment.adapter for each
        // position and gives headers a span of 3 and items a span of 1.
        layoutManager2.g = new GridSpanSizeLookup(this);

        recyclerView.setLayoutManager(layoutManager2);

        // Loads the promo image at once when ListStore already holds lists from an earlier load.
        loadPromoImage(v);

        return v;
    }

}
