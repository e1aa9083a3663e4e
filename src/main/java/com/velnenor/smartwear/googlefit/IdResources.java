/*
 * Holds named int constants, one per identifier, as static final fields of a final class with no
 * methods, so callers read them as IdResources.name without creating an instance. Each field is
 * set from an int literal, which makes it a compile-time constant. The Java compiler copies the
 * number into every class that uses it, so a changed value reaches callers only once they are
 * recompiled, and the fields can serve as switch case labels. Fields are listed in ASCII order of
 * their names, not of their values: action_about is 2131493394 while the next field, action_bar,
 * is 2131492997. Every value lies between 2131492872 and 2131493395, a range that shares no number
 * with LayoutResources or StringResources.
 */
package com.velnenor.smartwear.googlefit;

/**
 * Contains resources for ids.
 */
public final class IdResources {
    /**
     * action_about, action_debug (2131493395), action_settings (2131493392) and action_user_guide
     * (2131493393) hold the four consecutive values 2131493392 to 2131493395. These are the
     * highest in the class, although their names are spread over the file.
     */
    public static final int action_about = 2131493394;
    public static final int action_bar = 2131492997;
    /**
     * At 2131492872 this is the smallest value in the class, so it marks the bottom of the range
     * that keeps these numbers apart from the other two classes.
     */
    public static final int action_bar_activity_content = 2131492872;
    public static final int action_bar_container = 2131492996;
    public static final int action_bar_root = 2131492992;
    public static final int action_bar_spinner = 2131492873;
    /**
     * The subtitle (2131492979) sits one above the title (2131492978), while name order lists the
     * subtitle first; a field's position in the file does not tell its value.
     */
    public static final int action_bar_subtitle = 2131492979;
    public static final int action_bar_title = 2131492978;
    public static final int action_context_bar = 2131492998;
    /**
     * StringResources has a field of the same name with value 2131689497. The class qualifier
     * decides which number a reference gets, and the two are not interchangeable because they fall
     * in disjoint ranges.
     */
    public static final int action_debug = 2131493395;
    public static final int action_menu_divider = 2131492874;
    public static final int action_menu_presenter = 2131492875;
    public static final int action_mode_bar = 2131492994;
    public static final int action_mode_bar_stub = 2131492993;
    public static final int action_mode_close_button = 2131492980;
    public static final int action_settings = 2131493392;
    public static final int action_user_guide = 2131493393;
    public static final int activity_chooser_view_content = 2131492981;
    public static final int adjust_height = 2131492913;
    public static final int adjust_width = 2131492914;
    /**
     * always, collapseActionView, ifRoom, never and withText take the consecutive values
     * 2131492918 to 2131492922 in the same order as their names. dialog, dropdown and wrap_content
     * continue the run at 2131492923 to 2131492925.
     */
    public static final int always = 2131492918;
    public static final int beginning = 2131492910;
    public static final int card_view = 2131493052;
    public static final int checkbox = 2131492989;
    public static final int collapseActionView = 2131492919;
    public static final int content = 2131492876;
    public static final int decor_content_parent = 2131492995;
    public static final int default_activity_button = 2131492984;
    public static final int dialog = 2131492923;
    public static final int disableHome = 2131492903;
    public static final int dropdown = 2131492924;
    /**
     * edit_query (2131492999) is followed in value by the search_ fields, which run from
     * search_bar at 2131493000 to search_voice_btn at 2131493010. That run also takes in
     * submit_area at 2131493008, which is listed far from them by name.
     */
    public static final int edit_query = 2131492999;
    public static final int end = 2131492911;
    public static final int expand_activities_button = 2131492982;
    public static final int expanded_menu = 2131492988;
    /**
     * Most fit_ fields fall between 2131493141 and 2131493170. The exceptions are fit_text
     * (2131493247) and fit_hr (2131493252), which sit beside the google_fit_ and softsensor fields
     * instead.
     */
    public static final int fit_all_steps = 2131493151;
    public static final int fit_fitness_data = 2131493142;
    public static final int fit_fitness_types = 2131493141;
    public static final int fit_heart_rate_events = 2131493161;
    public static final int fit_hr = 2131493252;
    public static final int fit_life_bookmarks = 2131493159;
    public static final int fit_list_item_data = 2131493170;
    public static final int fit_list_item_end_time = 2131493169;
    /**
     * fit_list_item_type, _start_time, _end_time and _data take 2131493167 to 2131493170 in that
     * order, the reverse of the order in which they are listed here.
     */
    public static final int fit_list_item_start_time = 2131493168;
    public static final int fit_list_item_type = 2131493167;
    public static final int fit_list_view = 2131493144;
    public static final int fit_log_start = 2131493150;
    public static final int fit_num_messages = 2131493163;
    public static final int fit_num_of_resets = 2131493164;
    public static final int fit_other_steps = 2131493154;
    public static final int fit_progress = 2131493165;
    public static final int fit_run_steps = 2131493153;
    public static final int fit_sleep_deep = 2131493158;
    public static final int fit_sleep_light = 2131493157;
    public static final int fit_stairs_down = 2131493156;
    public static final int fit_stairs_up = 2131493155;
    public static final int fit_still = 2131493160;
    public static final int fit_stress_events = 2131493162;
    public static final int fit_text = 2131493247;
    /**
     * The fit_user_data_debug_ fields take 2131493145 to 2131493149, with read_from_accessory
     * lowest, then gender, height, weight and age highest.
     */
    public static final int fit_user_data_debug_accessory_age = 2131493149;
    public static final int fit_user_data_debug_accessory_gender = 2131493146;
    public static final int fit_user_data_debug_accessory_height = 2131493147;
    public static final int fit_user_data_debug_accessory_weight = 2131493148;
    public static final int fit_user_data_debug_read_from_accessory = 2131493145;
    public static final int fit_walk_steps = 2131493152;
    public static final int google_fit_button_history_log = 2131493248;
    /**
     * At 2131492878 this sits in the low block with content (2131492876) and home (2131492879),
     * not with the other google_fit_ fields at 2131493248 and 2131493251.
     */
    public static final int google_fit_failed_notification_id = 2131492878;
    public static final int google_fit_history_log_text_view = 2131493251;
    public static final int header_setting = 2131493315;
    public static final int home = 2131492879;
    public static final int homeAsUp = 2131492904;
    public static final int hybrid = 2131492915;
    public static final int icon = 2131492986;
    public static final int ifRoom = 2131492920;
    public static final int image = 2131492983;
    public static final int listMode = 2131492900;
    public static final int list_item = 2131492985;
    public static final int middle = 2131492912;
    public static final int never = 2131492921;
    public static final int none = 2131492905;
    public static final int normal = 2131492901;
    public static final int play_services_missing_text = 2131493250;
    public static final int progress_circular = 2131492881;
    public static final int progress_horizontal = 2131492882;
    public static final int radio = 2131492991;
    public static final int satellite = 2131492916;
    public static final int search_badge = 2131493001;
    public static final int search_bar = 2131493000;
    public static final int search_button = 2131493002;
    public static final int search_close_btn = 2131493007;
    public static final int search_edit_frame = 2131493003;
    public static final int search_go_btn = 2131493009;
    public static final int search_mag_icon = 2131493004;
    public static final int search_plate = 2131493005;
    public static final int search_src_text = 2131493006;
    public static final int search_voice_btn = 2131493010;
    public static final int settings_header_image = 2131493335;
    public static final int settings_header_text = 2131493336;
    /**
     * shareButton (2131493166) and timePicker (2131493143) fall inside the span of the fit_ fields
     * although their names do not share that prefix.
     */
    public static final int shareButton = 2131493166;
    public static final int shortcut = 2131492990;
    public static final int showCustom = 2131492906;
    public static final int showHome = 2131492907;
    public static final int showTitle = 2131492908;
    public static final int softsensor_button = 2131493249;
    public static final int split_action_bar = 2131492885;
    public static final int stateWidget = 2131493382;
    public static final int submit_area = 2131493008;
    public static final int switchWidget = 2131493317;
    public static final int tabMode = 2131492902;
    public static final int terrain = 2131492917;
    public static final int timePicker = 2131493143;
    public static final int title = 2131492987;
    /**
     * LayoutResources has fields with these same two names but values 2130903185 and 2130903186;
     * only the class prefix decides which number a reference gets.
     */
    public static final int toolbar_actionbar = 2131493361;
    public static final int toolbar_switch = 2131493362;
    public static final int uc_card_id_first_page_header = 2131492886;
    public static final int uc_disabled_view_mask = 2131493112;
    /**
     * Each ui_ card set holds consecutive values. ui_button_image_card runs from 2131493053 to
     * 2131493057, the shifted variant from 2131493058 to 2131493062, ui_buttons_card from
     * 2131493063 to 2131493068 and ui_buttons_image_card from 2131493069 to 2131493076. card_view
     * comes just before, at 2131493052.
     */
    public static final int ui_button_image_card_background_view = 2131493053;
    public static final int ui_button_image_card_header = 2131493055;
    public static final int ui_button_image_card_image = 2131493054;
    public static final int ui_button_image_card_positive_button = 2131493057;
    public static final int ui_button_image_card_text = 2131493056;
    public static final int ui_button_shifted_image_card_background_view = 2131493058;
    public static final int ui_button_shifted_image_card_header = 2131493060;
    public static final int ui_button_shifted_image_card_image = 2131493059;
    public static final int ui_button_shifted_image_card_positive_button = 2131493062;
    public static final int ui_button_shifted_image_card_text = 2131493061;
    public static final int ui_buttons_card_background_view = 2131493063;
    public static final int ui_buttons_card_header = 2131493065;
    public static final int ui_buttons_card_header_image = 2131493064;
    public static final int ui_buttons_card_negative_button = 2131493068;
    public static final int ui_buttons_card_positive_button = 2131493067;
    public static final int ui_buttons_card_text = 2131493066;
    public static final int ui_buttons_image_card_background_view = 2131493069;
    public static final int ui_buttons_image_card_buttons = 2131493072;
    public static final int ui_buttons_image_card_header = 2131493073;
    public static final int ui_buttons_image_card_image = 2131493070;
    public static final int ui_buttons_image_card_image_base = 2131493071;
    public static final int ui_buttons_image_card_negative_button = 2131493076;
    public static final int ui_buttons_image_card_positive_button = 2131493075;
    public static final int ui_buttons_image_card_text = 2131493074;
    public static final int ui_card_touchable_area = 2131493341;
    public static final int ui_image_card_background_view = 2131493260;
    public static final int ui_image_card_header = 2131493262;
    public static final int ui_image_card_image = 2131493261;
    public static final int ui_image_card_text = 2131493263;
    /**
     * The ui_progress_card fields run from 2131493322 to 2131493328 in the order header, icon,
     * title, bar_layout, progress_text, bar, text, which differs from their name order.
     */
    public static final int ui_progress_card_bar = 2131493327;
    public static final int ui_progress_card_bar_layout = 2131493325;
    public static final int ui_progress_card_header = 2131493322;
    public static final int ui_progress_card_icon = 2131493323;
    public static final int ui_progress_card_progress_text = 2131493326;
    public static final int ui_progress_card_text = 2131493328;
    public static final int ui_progress_card_title = 2131493324;
    /**
     * ui_simple_card_icon (2131493337) and its three text rows (2131493338 to 2131493340) are
     * followed directly by ui_card_touchable_area (2131493341). The ui_small_buttons fields then
     * take 2131493342 to 2131493346.
     */
    public static final int ui_simple_card_icon = 2131493337;
    public static final int ui_simple_card_text_row1 = 2131493338;
    public static final int ui_simple_card_text_row2 = 2131493339;
    public static final int ui_simple_card_text_row3 = 2131493340;
    public static final int ui_small_buttons_card_negative_button = 2131493346;
    public static final int ui_small_buttons_card_positive_button = 2131493345;
    public static final int ui_small_buttons_card_text = 2131493344;
    public static final int ui_small_buttons_card_title = 2131493343;
    public static final int ui_small_buttons_side_image = 2131493342;
    /**
     * The ui_switch_button fields take 2131493349 to 2131493356, starting with side_image_layout
     * and ending with card_switch. 2131493347 and 2131493348 fall between them and the
     * small-buttons fields and belong to no field here.
     */
    public static final int ui_switch_button_card_switch = 2131493356;
    public static final int ui_switch_button_card_switch_layout = 2131493353;
    public static final int ui_switch_button_card_text = 2131493355;
    public static final int ui_switch_button_card_title = 2131493354;
    public static final int ui_switch_button_side_image = 2131493351;
    public static final int ui_switch_button_side_image_background = 2131493350;
    public static final int ui_switch_button_side_image_base = 2131493352;
    public static final int ui_switch_button_side_image_layout = 2131493349;
    public static final int up = 2131492887;
    public static final int useLogo = 2131492909;
    public static final int withText = 2131492922;
    public static final int wrap_content = 2131492925;
}
