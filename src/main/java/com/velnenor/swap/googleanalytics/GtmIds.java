package com.velnenor.swap.googleanalytics;

/**
 * Google Tag Manager container resource IDs.
 */
public final class GtmIds {

    /**
     * These are hard-coded and must stay equal to the raw resource ids the build generates.
     */
    public static final int gtm_empty_container = 2131165186;

    public static final int gtm_analytics = 2131165185;
}
