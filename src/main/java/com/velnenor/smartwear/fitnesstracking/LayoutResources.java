/*
 * Re-exports layout resource IDs from the host app's R class as int constants, so fitness-tracking
 * code can name its layouts through LayoutResources; renaming a layout file breaks compilation
 * here.
 */
package com.velnenor.smartwear.fitnesstracking;

import com.velnenor.hostapp.swr30.R;

public final class LayoutResources {
    public static final int fit_enter_event_details = R.layout.fit_enter_event_details;
    public static final int fit_event_list = R.layout.fit_event_list;

    public static final int fit_fragment_debug_user_data = R.layout.fit_fragment_debug_user_data;
    public static final int fit_fragment_simple_list = R.layout.fit_fragment_simple_list;
    public static final int fit_layout_stats = R.layout.fit_layout_stats;
    public static final int fit_list_item = R.layout.fit_list_item;
}
