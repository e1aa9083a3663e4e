/*
 * Click listener that gets the tag manager instance for the fragment's activity and calls d() on
 * its container, or shows a long toast with the refresh-failed message when there is no container.
 */
package com.velnenor.swap.googleanalytics.debug;

import android.view.View;
import android.widget.Toast;

import com.google.android.gms.d.f;
import com.velnenor.swap.googleanalytics.StringIds;
import com.velnenor.tagmanager.TagManagerInstance;

/**
 * OnClickListener that reloads the container.
 */
final class RefreshClickListener implements View.OnClickListener {
    final DebugGoogleAnalyticsFragment fragment;

    RefreshClickListener(DebugGoogleAnalyticsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        TagManagerInstance tagManagerInstance = TagManagerInstance.getInstance(fragment.getActivity());
        f container = tagManagerInstance.getContainer();
        // Checking for null first avoids a NullPointerException when getContainer has nothing to
        // return.
        if (container == null) {
            Toast.makeText(fragment.getActivity(), StringIds.ga_debug_refresh_failed, Toast.LENGTH_LONG).show();
        } else {
            container.d();
        }
    }
}
