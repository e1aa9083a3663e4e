/*
 * Container listener registered by ContainerLoadCallback; each call to a() makes the tracker's tag
 * manager instance refresh its dispatch settings.
 */
package com.velnenor.swap.googleanalytics;

final class ContainerRefreshCallback implements com.google.android.gms.d.g {


    final GoogleAnalyticsTracker tracker;

    ContainerRefreshCallback(final GoogleAnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void a() {
        tracker.tagManager.refreshDispatchSettings();
    }
}
