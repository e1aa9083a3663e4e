/*
 * Forwards app store loader results to the store fragment added under the tag "FRAGMENT", if there
 * is one. Both callbacks do nothing when the managing fragment has no fragment manager, or when
 * the tagged fragment is missing or is of another type.
 */
package com.velnenor.hostapp.swr30.activity.fragment.manageextensions;

import android.app.Fragment;

import com.velnenor.hostapp.appstore.client.logic.LoaderCallback;
import com.velnenor.hostapp.appstore.ui.AppStoreFragment;

final class AppStoreCallback implements LoaderCallback {
    final ManageExtensionFragment fragment;

    AppStoreCallback(ManageExtensionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete() {
        // getFragmentManager returns null while the fragment is not attached, so the lookup is
        // skipped then.
        if (fragment.getFragmentManager() != null) {
            Fragment frag =
                    fragment.getFragmentManager().findFragmentByTag("FRAGMENT");
            if (frag != null && frag instanceof AppStoreFragment) {
                ((AppStoreFragment) frag).onComplete();
            }
        }
    }

    @Override
    public final void onError() {
        if (fragment.getFragmentManager() != null) {
            Fragment frag =
                    fragment.getFragmentManager().findFragmentByTag("FRAGMENT");
            if (frag != null && frag instanceof AppStoreFragment) {
                ((AppStoreFragment) frag).onError();
            }
        }
    }
}
