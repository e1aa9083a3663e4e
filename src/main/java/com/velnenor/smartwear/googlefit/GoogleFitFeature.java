package com.velnenor.smartwear.googlefit;

/**
 * Features that can change.
 */
public enum GoogleFitFeature {
    /**
     * Whether the Google Fit integration is turned on.
     */
    FEATURE_ON_OFF
}
