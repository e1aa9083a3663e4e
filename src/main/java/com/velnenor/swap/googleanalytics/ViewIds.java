/*
 * Declares view ID ints as compile-time constants, inlined into each caller; the class has no
 * behavior.
 */
package com.velnenor.swap.googleanalytics;

/**
 * XML View IDs.
 */
public final class ViewIds {

    public static final int adjust_width = 2131492914;
    public static final int adjust_height = 2131492913;
    public static final int none = 2131492905;
    public static final int ga_button_refresh_container = 2131493245;
    public static final int ga_button_dispatch_batch_events = 2131493246;
}
