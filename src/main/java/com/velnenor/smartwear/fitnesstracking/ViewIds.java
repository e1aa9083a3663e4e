/*
 * Re-exports view ID resources from the host app's R class as int constants for finding views in
 * inflated layouts. Each value is the R.id field of the same name, so it equals the ID the layout
 * XML assigns; a view ID renamed in XML breaks compilation here.
 */
package com.velnenor.smartwear.fitnesstracking;

import com.velnenor.hostapp.swr30.R;

public final class ViewIds {
    /**
     * The fit_user_data_debug_ prefix is shared with strings in StringResources, but these are
     * R.id values and never interchangeable with them.
     */
    public static final int fit_user_data_debug_accessory_height = R.id.fit_user_data_debug_accessory_height;
    public static final int fit_user_data_debug_accessory_weight = R.id.fit_user_data_debug_accessory_weight;
    public static final int fit_user_data_debug_accessory_age = R.id.fit_user_data_debug_accessory_age;

    public static final int fit_user_data_debug_read_from_accessory = R.id.fit_user_data_debug_read_from_accessory;

    public static final int fit_user_data_debug_accessory_gender = R.id.fit_user_data_debug_accessory_gender;

    /**
     * IDs without the fit_ prefix, such as timePicker and shareButton, live in the app-wide R.id
     * namespace, so any other layout using the same name gets this same ID.
     */
    public static final int fit_fitness_types = R.id.fit_fitness_types;
    public static final int fit_fitness_data = R.id.fit_fitness_data;
    public static final int timePicker = R.id.timePicker;
    public static final int fit_list_view = R.id.fit_list_view;

    /**
     * The fit_ stat IDs are named in a different style from the related fit_title_ strings, e.g.
     * fit_num_of_resets against fit_title_num_resets, so renames must be checked in both classes.
     */
    public static final int fit_all_steps = R.id.fit_all_steps;
    public static final int fit_log_start = R.id.fit_log_start;
    public static final int fit_walk_steps = R.id.fit_walk_steps;
    public static final int fit_run_steps = R.id.fit_run_steps;
    public static final int fit_other_steps = R.id.fit_other_steps;
    public static final int fit_stairs_up = R.id.fit_stairs_up;
    public static final int fit_stairs_down = R.id.fit_stairs_down;
    public static final int fit_sleep_light = R.id.fit_sleep_light;
    public static final int fit_sleep_deep = R.id.fit_sleep_deep;
    public static final int fit_life_bookmarks = R.id.fit_life_bookmarks;
    public static final int fit_still = R.id.fit_still;
    public static final int fit_heart_rate_events = R.id.fit_heart_rate_events;
    public static final int fit_stress_events = R.id.fit_stress_events;
    public static final int fit_num_messages = R.id.fit_num_messages;
    public static final int fit_num_of_resets = R.id.fit_num_of_resets;

    public static final int fit_progress = R.id.fit_progress;
    public static final int shareButton = R.id.shareButton;
    /**
     * These share a prefix with LayoutResources.fit_list_item, but they are R.id values for views
     * inside a layout, not the R.layout ID.
     */
    public static final int fit_list_item_type = R.id.fit_list_item_type;
    public static final int fit_list_item_start_time = R.id.fit_list_item_start_time;
    public static final int fit_list_item_end_time = R.id.fit_list_item_end_time;

    public static final int fit_list_item_data = R.id.fit_list_item_data;
}
