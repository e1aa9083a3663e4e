package com.velnenor.smartwear.googlefit.ui;

/**
 * Receives the date picked in {@link SetFilterDateFragment}.
 */
public interface DateFilterListener {

    /**
     * @param month 0 to 11, as the date picker gives it
     */
    void onDateFilterSet(int year, int month, int day);
}
