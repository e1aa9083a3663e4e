/*
 * Handles the end of loading the tag manager container. Only when loading succeeded does it
 * register the tracker's refreshCallback on the container; a failed load registers nothing.
 */
package com.velnenor.swap.googleanalytics;

import com.velnenor.tagmanager.ResultCallback;

/**
 * This class gets the callback for the container loads.
 */
final class ContainerLoadCallback implements ResultCallback {

    final GoogleAnalyticsTracker tracker;

    ContainerLoadCallback(final GoogleAnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onResult(boolean success) {
        if (success) {
        	tracker.tagManager.getContainer().addListener(tracker.refreshCallback);
        }
    }
}
