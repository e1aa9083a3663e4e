package com.velnenor.swap.googleanalytics;

/**
 * XML Layout IDs used in debug view.
 */
public final class LayoutIds {

    /**
     * This is hard-coded and must stay equal to the layout id the build generates.
     */
    public static final int ga_debug_fragment = 2130903135;
}
