/*
 * Holds one named int constant per text entry, as static final fields of a final class with no
 * methods, read as StringResources.name without an instance. Each is a compile-time constant, so
 * its number is copied into each using class at compile time and a changed value reaches callers
 * only when they are recompiled. Values rise in step with the ASCII order of the names, from
 * 2131689472 for the first field to 2131690004 for the last. All of them are above every value in
 * IdResources and LayoutResources.
 */
package com.velnenor.smartwear.googlefit;

/**
 * Contains resources for strings.
 */
public final class StringResources {
    /**
     * The sixteen abc_ fields take the unbroken run 2131689472 to 2131689487. The next field,
     * action_debug, jumps to 2131689497, so values can't be counted from positions.
     */
    public static final int abc_action_bar_home_description = 2131689472;
    public static final int abc_action_bar_home_description_format = 2131689473;
    public static final int abc_action_bar_home_subtitle_description_format = 2131689474;
    public static final int abc_action_bar_up_description = 2131689475;
    public static final int abc_action_menu_overflow_description = 2131689476;
    public static final int abc_action_mode_done = 2131689477;
    public static final int abc_activity_chooser_view_see_all = 2131689478;
    public static final int abc_activitychooserview_choose_application = 2131689479;
    public static final int abc_searchview_description_clear = 2131689480;
    public static final int abc_searchview_description_query = 2131689481;
    public static final int abc_searchview_description_search = 2131689482;
    public static final int abc_searchview_description_submit = 2131689483;
    public static final int abc_searchview_description_voice = 2131689484;
    public static final int abc_shareactionprovider_share_with = 2131689485;
    public static final int abc_shareactionprovider_share_with_application = 2131689486;
    public static final int abc_toolbar_collapse_description = 2131689487;
    /**
     * IdResources has a field with this same name but value 2131493395; which one a reference
     * means depends only on the class qualifier.
     */
    public static final int action_debug = 2131689497;
    /**
     * The common_ fields, ending with the commono_ one, take the unbroken run 2131689552 to
     * 2131689582. The commono_ name sorts last because its letter o comes after the underscore in
     * ASCII.
     */
    public static final int common_android_wear_notification_needs_update_text = 2131689552;
    public static final int common_android_wear_update_text = 2131689553;
    public static final int common_android_wear_update_title = 2131689554;
    public static final int common_google_play_services_enable_button = 2131689555;
    public static final int common_google_play_services_enable_text = 2131689556;
    public static final int common_google_play_services_enable_title = 2131689557;
    public static final int common_google_play_services_error_notification_requested_by_msg = 2131689558;
    public static final int common_google_play_services_install_button = 2131689559;
    public static final int common_google_play_services_install_text_phone = 2131689560;
    public static final int common_google_play_services_install_text_tablet = 2131689561;
    public static final int common_google_play_services_install_title = 2131689562;
    public static final int common_google_play_services_invalid_account_text = 2131689563;
    public static final int common_google_play_services_invalid_account_title = 2131689564;
    public static final int common_google_play_services_needs_enabling_title = 2131689565;
    public static final int common_google_play_services_network_error_text = 2131689566;
    public static final int common_google_play_services_network_error_title = 2131689567;
    public static final int common_google_play_services_notification_needs_installation_title = 2131689568;
    public static final int common_google_play_services_notification_needs_update_title = 2131689569;
    public static final int common_google_play_services_notification_ticker = 2131689570;
    public static final int common_google_play_services_sign_in_failed_text = 2131689571;
    public static final int common_google_play_services_sign_in_failed_title = 2131689572;
    public static final int common_google_play_services_unknown_issue = 2131689573;
    public static final int common_google_play_services_unsupported_text = 2131689574;
    public static final int common_google_play_services_unsupported_title = 2131689575;
    public static final int common_google_play_services_update_button = 2131689576;
    public static final int common_google_play_services_update_text = 2131689577;
    public static final int common_google_play_services_update_title = 2131689578;
    public static final int common_open_on_phone = 2131689579;
    public static final int common_signin_button_text = 2131689580;
    public static final int common_signin_button_text_long = 2131689581;
    public static final int commono_google_play_services_api_unavailable_text = 2131689582;
    /**
     * error_executing_debug (2131689614) and fit_error_executing_debug (2131689643) are separate
     * fields with separate values; using one for the other yields a different number.
     */
    public static final int error_executing_debug = 2131689614;
    /**
     * The fit_ fields take the unbroken run 2131689641 to 2131689678, and the two fitness_stats_
     * fields follow at 2131689679 and 2131689680.
     */
    public static final int fit_button_share_events_text = 2131689641;
    public static final int fit_color_white = 2131689642;
    public static final int fit_error_executing_debug = 2131689643;
    public static final int fit_feature_name = 2131689644;
    public static final int fit_feedback_email_address = 2131689645;
    public static final int fit_notAvailable = 2131689646;
    public static final int fit_timestamp_description = 2131689647;
    public static final int fit_title_all_steps = 2131689648;
    public static final int fit_title_enter_fitness_details = 2131689649;
    public static final int fit_title_fitness_data = 2131689650;
    public static final int fit_title_fitness_stats = 2131689651;
    public static final int fit_title_fitness_type = 2131689652;
    public static final int fit_title_heart_rate_events = 2131689653;
    public static final int fit_title_life_bookmarks = 2131689654;
    public static final int fit_title_log_start = 2131689655;
    public static final int fit_title_num_messages = 2131689656;
    public static final int fit_title_num_resets = 2131689657;
    public static final int fit_title_other_steps = 2131689658;
    public static final int fit_title_run_steps = 2131689659;
    public static final int fit_title_sleeping_deep = 2131689660;
    public static final int fit_title_sleeping_light = 2131689661;
    public static final int fit_title_stairs_down = 2131689662;
    public static final int fit_title_stairs_up = 2131689663;
    public static final int fit_title_still = 2131689664;
    public static final int fit_title_stress_events = 2131689665;
    public static final int fit_title_timestamp = 2131689666;
    public static final int fit_title_walk_steps = 2131689667;
    public static final int fit_toast_lifelog_security_exception = 2131689668;
    public static final int fit_user_data_debug_accessory_values = 2131689669;
    public static final int fit_user_data_debug_age = 2131689670;
    public static final int fit_user_data_debug_button_read_from_accessory = 2131689671;
    public static final int fit_user_data_debug_button_save = 2131689672;
    public static final int fit_user_data_debug_gender = 2131689673;
    public static final int fit_user_data_debug_gender_female = 2131689674;
    public static final int fit_user_data_debug_gender_male = 2131689675;
    public static final int fit_user_data_debug_height = 2131689676;
    public static final int fit_user_data_debug_title = 2131689677;
    public static final int fit_user_data_debug_weight = 2131689678;
    public static final int fitness_stats_feedback_body = 2131689679;
    public static final int fitness_stats_feedback_subject = 2131689680;
    /**
     * The google_fit_ fields start at 2131689687 with gaps. 2131689694 and 2131689695 are skipped
     * before google_fit_error_network, and 2131689710 to 2131689714 are skipped before
     * google_fit_softsensor_failure.
     */
    public static final int google_fit = 2131689687;
    /**
     * IdResources has a field with this same name but value 2131493248; the two belong to
     * different classes and ranges and cannot stand in for each other.
     */
    public static final int google_fit_button_history_log = 2131689688;
    public static final int google_fit_connection_failed = 2131689689;
    public static final int google_fit_data_activity_segment_name = 2131689690;
    public static final int google_fit_data_heart_rate_name = 2131689691;
    public static final int google_fit_data_source_missing = 2131689692;
    public static final int google_fit_data_step_count_name = 2131689693;
    public static final int google_fit_error_network = 2131689696;
    public static final int google_fit_error_service = 2131689697;
    public static final int google_fit_fail_reconnect = 2131689698;
    public static final int google_fit_history_log_end = 2131689699;
    public static final int google_fit_history_log_field = 2131689700;
    public static final int google_fit_history_log_range_end = 2131689701;
    public static final int google_fit_history_log_range_start = 2131689702;
    public static final int google_fit_history_log_returned_buckets = 2131689703;
    public static final int google_fit_history_log_returned_data_sets = 2131689704;
    public static final int google_fit_history_log_source = 2131689705;
    public static final int google_fit_history_log_start = 2131689706;
    public static final int google_fit_history_log_title = 2131689707;
    public static final int google_fit_history_log_type = 2131689708;
    public static final int google_fit_play_services_missing_text = 2131689709;
    public static final int google_fit_softsensor_failure = 2131689715;
    public static final int google_fit_softsensor_hr_button_text = 2131689716;
    public static final int google_fit_softsensor_hr_title = 2131689717;
    public static final int google_fit_softsensor_waiting = 2131689718;
    public static final int google_fit_text = 2131689719;
    /**
     * The three lifelog_preference_key_ fields hold 2131689754 to 2131689756, while
     * preference_key_google_fit sits apart at 2131689836.
     */
    public static final int lifelog_preference_key_lifelog_user_registered = 2131689754;
    public static final int lifelog_preference_key_logging_enabled = 2131689755;
    public static final int lifelog_preference_key_soft_setup_show_card = 2131689756;
    /**
     * The six open_source_attrib_ fields take 2131689817 to 2131689822, each body entry directly
     * followed by its _title entry.
     */
    public static final int open_source_attrib_googleplayservices = 2131689817;
    public static final int open_source_attrib_googleplayservices_title = 2131689818;
    public static final int open_source_attrib_sdk = 2131689819;
    public static final int open_source_attrib_sdk_title = 2131689820;
    public static final int open_source_attrib_support_libs = 2131689821;
    public static final int open_source_attrib_support_libs_title = 2131689822;
    public static final int preference_key_google_fit = 2131689836;
    /**
     * The sixteen uc_ fields take the unbroken run 2131689989 to 2131690004, the highest values in
     * the class. The top value, 2131690004, leaves 15793643 below the int limit of 2147483647, so
     * any added value must fit within that room to compile as an int literal.
     */
    public static final int uc_action_about = 2131689989;
    public static final int uc_action_settings = 2131689990;
    public static final int uc_action_user_guide = 2131689991;
    public static final int uc_powered_by = 2131689992;
    public static final int uc_settings_description = 2131689993;
    public static final int uc_single_button_settings = 2131689994;
    public static final int uc_soft_setup_card_negative_button = 2131689995;
    public static final int uc_soft_setup_card_positive_button = 2131689996;
    public static final int uc_soft_setup_got_it = 2131689997;
    public static final int uc_soft_setup_pager_button_done = 2131689998;
    public static final int uc_soft_setup_pager_button_next = 2131689999;
    public static final int uc_soft_setup_pager_step = 2131690000;
    public static final int uc_soft_setup_try_again = 2131690001;
    public static final int uc_status_connected = 2131690002;
    public static final int uc_toolbar_switch_off = 2131690003;
    public static final int uc_toolbar_switch_on = 2131690004;
}
