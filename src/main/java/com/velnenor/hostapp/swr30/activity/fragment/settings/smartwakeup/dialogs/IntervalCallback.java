package com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup.dialogs;

/**
 * Interval selection event callback.
 */
public interface IntervalCallback {

    /**
     * Called when an interval has been selected.
     * @param minutes The selected interval in minutes.
     */
    void onIntervalSelected(int minutes);
}
