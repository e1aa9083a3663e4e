/*
 * Click listener that fetches the analytics tracker through the application context's
 * getSystemService under a custom name and asks its batch dispatcher to schedule a flush.
 */
package com.velnenor.swap.googleanalytics.debug;

import android.view.View;

import com.velnenor.swap.googleanalytics.GoogleAnalyticsTracker;

/**
 * OnClickListener that forces batched events to be dispatched.
 */
final class DispatchClickListener implements View.OnClickListener {
    final DebugGoogleAnalyticsFragment fragment;

    DispatchClickListener(DebugGoogleAnalyticsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The cast assumes the application context answers this name with a
        // GoogleAnalyticsTracker.
        GoogleAnalyticsTracker tracker = (GoogleAnalyticsTracker) fragment.getActivity()
                .getApplicationContext().getSystemService("swap_feature_analytics");
        tracker.batchDispatcher.scheduleFlush();
    }
}
