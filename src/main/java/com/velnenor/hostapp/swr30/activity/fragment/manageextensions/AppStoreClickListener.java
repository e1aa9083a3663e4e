/*
 * Opens the app store over the manage screen. It adds a new store fragment to the fragment
 * container under the tag "FRAGMENT", which AppStoreCallback and the fragment's isAvailable look
 * up. The transaction is recorded on the back stack, and then the top and bottom layouts are
 * hidden; isAvailable shows them again when it pops the store.
 */
package com.velnenor.hostapp.swr30.activity.fragment.manageextensions;

import android.app.FragmentTransaction;
import android.view.View;

import com.velnenor.hostapp.appstore.ui.AppStoreFragment;
import com.velnenor.hostapp.swr30.R;

/**
 * Listener for clicking on the app store button.
 */
final class AppStoreClickListener implements View.OnClickListener {

    /**
     * Source fragment.
     */
    final ManageExtensionFragment fragment;

    /**
     * Click listener constructor.
     *
     * @param fragment source fragment.
     */
    AppStoreClickListener(ManageExtensionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        AppStoreFragment storeFragment = AppStoreFragment.newInstance();
        FragmentTransaction transaction =
                fragment.getFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.animator.slide_in_up,
                R.animator.slide_out_down,
                R.animator.slide_in_up,
                R.animator.slide_out_down);
        // add keeps the manage fragment in place underneath, which is why its own layouts are
        // hidden below.
        transaction.add(R.id.fragment_container, storeFragment, "FRAGMENT");
        // The back stack entry lets popBackStack remove the store, playing the reverse animations.
        transaction.addToBackStack(null);
        transaction.commit();
        View vw = fragment.getView();
        if (vw != null) {
            vw.findViewById(R.id.top_layout).setVisibility(View.INVISIBLE);
            vw.findViewById(R.id.bottom_layout).setVisibility(View.INVISIBLE);
        }
    }
}
