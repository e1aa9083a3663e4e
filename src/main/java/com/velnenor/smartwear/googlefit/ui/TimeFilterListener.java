package com.velnenor.smartwear.googlefit.ui;

/**
 * Receives the time picked in {@link SetFilterTimeFragment}.
 */
public interface TimeFilterListener {

    void onTimeFilterSet(int hour, int minute);
}
