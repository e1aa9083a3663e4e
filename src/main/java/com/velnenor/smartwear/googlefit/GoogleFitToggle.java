package com.velnenor.smartwear.googlefit;

/**
 * The public interface that exposes the Google Fit toggle.
 */
public interface GoogleFitToggle {
    /**
     * Adds a {@link GoogleFitFeatureListener}.
     *
     * @param listener the listener.
     */
    void addListener(GoogleFitFeatureListener listener);

    /**
     * Queries the feature setting.
     *
     * @return true if Google Fit is enabled, and false otherwise.
     */
    boolean isEnabled();

    /**
     * Disables the feature.
     */
    void disable();

    /**
     * Removes a {@link GoogleFitFeatureListener}
     *
     * @param listener the listener to remove.
     */
    void removeListener(GoogleFitFeatureListener listener);
}
