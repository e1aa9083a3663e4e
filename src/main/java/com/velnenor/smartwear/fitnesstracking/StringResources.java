/*
 * Re-exports string resource IDs from the host app's R class as int constants, which callers pass
 * to methods such as Toast.makeText or Context.getString. The class holds no text itself: each
 * field is just the matching R.string value. Renaming or deleting a string in the resource XML
 * therefore breaks compilation here rather than at the call site.
 */
package com.velnenor.smartwear.fitnesstracking;

import com.velnenor.hostapp.swr30.R;

public final class StringResources {
    /**
     * These fit_user_data_debug_ strings have similarly named view IDs in ViewIds, but R.string
     * and R.id are separate resource types, so the numbers differ and can't be swapped.
     */
    public static final int fit_user_data_debug_title = R.string.fit_user_data_debug_title;
    public static final int fit_user_data_debug_accessory_values = R.string.fit_user_data_debug_accessory_values;
    public static final int fit_user_data_debug_height = R.string.fit_user_data_debug_height;
    public static final int fit_user_data_debug_weight = R.string.fit_user_data_debug_weight;
    public static final int fit_user_data_debug_age = R.string.fit_user_data_debug_age;
    public static final int fit_user_data_debug_button_save = R.string.fit_user_data_debug_button_save;
    public static final int fit_user_data_debug_button_read_from_accessory = R.string.fit_user_data_debug_button_read_from_accessory;

    /**
     * The gender label and its two options are three separate resources; adding an option means
     * adding another R.string entry and constant here.
     */
    public static final int fit_user_data_debug_gender = R.string.fit_user_data_debug_gender;
    public static final int fit_user_data_debug_gender_male = R.string.fit_user_data_debug_gender_male;
    public static final int fit_user_data_debug_gender_female = R.string.fit_user_data_debug_gender_female;

    /**
     * Stat titles don't always share a suffix with their ViewIds counterparts, e.g.
     * fit_title_sleeping_light against fit_sleep_light, so search both names when renaming.
     */
    public static final int fit_title_fitness_type = R.string.fit_title_fitness_type;
    public static final int fit_title_fitness_data = R.string.fit_title_fitness_data;
    public static final int fit_title_timestamp = R.string.fit_title_timestamp;

    public static final int fit_button_share_events_text = R.string.fit_button_share_events_text;
    public static final int fit_title_all_steps = R.string.fit_title_all_steps;
    public static final int fit_title_walk_steps = R.string.fit_title_walk_steps;
    public static final int fit_title_stairs_down = R.string.fit_title_stairs_down;
    public static final int fit_title_stairs_up = R.string.fit_title_stairs_up;
    public static final int fit_title_run_steps = R.string.fit_title_run_steps;
    public static final int fit_title_other_steps = R.string.fit_title_other_steps;
    public static final int fit_title_sleeping_deep = R.string.fit_title_sleeping_deep;
    public static final int fit_title_sleeping_light = R.string.fit_title_sleeping_light;
    public static final int fit_title_log_start = R.string.fit_title_log_start;
    public static final int fit_title_life_bookmarks = R.string.fit_title_life_bookmarks;
    public static final int fit_title_still = R.string.fit_title_still;
    public static final int fit_title_heart_rate_events = R.string.fit_title_heart_rate_events;
    public static final int fit_title_stress_events = R.string.fit_title_stress_events;
    public static final int fit_title_num_messages = R.string.fit_title_num_messages;
    public static final int fit_title_fitness_stats = R.string.fit_title_fitness_stats;
    public static final int fit_title_num_resets = R.string.fit_title_num_resets;

    public static final int fitness_stats_feedback_subject = R.string.fitness_stats_feedback_subject;
    public static final int fitness_stats_feedback_body = R.string.fitness_stats_feedback_body;
    public static final int fit_notAvailable = R.string.fit_notAvailable;

    public static final int fit_title_enter_fitness_details = R.string.fit_title_enter_fitness_details;
    public static final int fit_debug_add_event = R.string.fit_debug_add_event;
    public static final int fit_debug_refresh = R.string.fit_debug_refresh;

    /**
     * fit_error_executing_debug and error_executing_debug are two distinct resources with distinct
     * IDs, despite the shared suffix.
     */
    public static final int fit_error_executing_debug = R.string.fit_error_executing_debug;
    public static final int error_executing_debug = R.string.error_executing_debug;
    public static final int open_source_attrib_sdk = R.string.open_source_attrib_sdk;
    public static final int open_source_attrib_sdk_title = R.string.open_source_attrib_sdk_title;
    public static final int open_source_attrib_support_libs = R.string.open_source_attrib_support_libs;
    public static final int open_source_attrib_support_libs_title = R.string.open_source_attrib_support_libs_title;

    /**
     * SecurityToastTask shows this message in a long toast after ActivityEventStore's provider
     * insert is refused with a SecurityException.
     */
    public static final int fit_toast_lifelog_security_exception = R.string.fit_toast_lifelog_security_exception;

    /**
     * These are R.string IDs, not text; any code using them as preference keys has to resolve them
     * with getString first.
     */
    public static final int lifelog_preference_key_soft_setup_show_card =
            R.string.lifelog_preference_key_soft_setup_show_card;
    public static final int lifelog_preference_key_lifelog_user_registered =
            R.string.lifelog_preference_key_lifelog_user_registered;
    public static final int lifelog_preference_key_logging_enabled =
            R.string.lifelog_preference_key_logging_enabled;
    /**
     * fit_color_white is a string resource, not a color, so it resolves through getString and not
     * getColor.
     */
    public static final int fit_color_white = R.string.fit_color_white;
    public static final int fit_timestamp_description = R.string.fit_timestamp_description;
    public static final int fit_feedback_email_address = R.string.fit_feedback_email_address;
    public static final int fit_feature_name = R.string.fit_feature_name;
}
