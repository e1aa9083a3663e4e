package com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup.dialogs;

/**
 * Repeat selection event callback.
 */
public interface RepeatCallback {

    /**
     * Called when the repeat selection has been done.
     *
     * @param repeat bit mask of days
     */
    void onRepeatSelected(int repeat);
}
