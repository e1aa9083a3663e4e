/*
 * Holds one named int constant per layout entry, as static final fields of a final class with no
 * methods, read as LayoutResources.name without an instance. As compile-time constants, the values
 * are copied into each using class when it is compiled, so a change here needs those classes
 * rebuilt. Name order and value order agree: values rise from 2130903042 at the first field to
 * 2130903206 at the last. All of them are below every value in IdResources and StringResources.
 */
package com.velnenor.smartwear.googlefit;

/**
 * Contains resources for layouts.
 */
public final class LayoutResources {
    /**
     * The abc_ fields take the unbroken run 2130903042 to 2130903063. After them the values skip,
     * for example activity_main at 2130903069 and activity_settings at 2130903073, so a value
     * can't be derived from a field's position.
     */
    public static final int abc_action_bar_title_item = 2130903042;
    public static final int abc_action_bar_up_container = 2130903043;
    public static final int abc_action_bar_view_list_nav_layout = 2130903044;
    public static final int abc_action_menu_item_layout = 2130903045;
    public static final int abc_action_menu_layout = 2130903046;
    public static final int abc_action_mode_bar = 2130903047;
    public static final int abc_action_mode_close_item_material = 2130903048;
    public static final int abc_activity_chooser_view = 2130903049;
    public static final int abc_activity_chooser_view_list_item = 2130903050;
    public static final int abc_expanded_menu_layout = 2130903051;
    public static final int abc_list_menu_item_checkbox = 2130903052;
    public static final int abc_list_menu_item_icon = 2130903053;
    public static final int abc_list_menu_item_layout = 2130903054;
    public static final int abc_list_menu_item_radio = 2130903055;
    public static final int abc_popup_menu_item_layout = 2130903056;
    public static final int abc_screen_content_include = 2130903057;
    public static final int abc_screen_simple = 2130903058;
    public static final int abc_screen_simple_overlay_action_mode = 2130903059;
    public static final int abc_screen_toolbar = 2130903060;
    public static final int abc_search_dropdown_item_icons_2line = 2130903061;
    public static final int abc_search_view = 2130903062;
    public static final int abc_simple_dropdown_hint = 2130903063;
    public static final int activity_main = 2130903069;
    public static final int activity_settings = 2130903073;
    public static final int button_image_card = 2130903079;
    public static final int button_shifted_image_card = 2130903080;
    public static final int buttons_card = 2130903081;
    public static final int buttons_image_card = 2130903082;
    public static final int disabled_view = 2130903100;
    public static final int fit_enter_event_details = 2130903107;
    public static final int fit_event_list = 2130903108;
    public static final int fit_fragment_debug_user_data = 2130903109;
    public static final int fit_fragment_simple_list = 2130903110;
    public static final int fit_layout_stats = 2130903111;
    public static final int fit_list_item = 2130903112;
    /**
     * google_fit_debug, google_fit_history_log_layout and google_fit_softsensor_hr hold the
     * consecutive values 2130903136 to 2130903138.
     */
    public static final int google_fit_debug = 2130903136;
    public static final int google_fit_history_log_layout = 2130903137;
    public static final int google_fit_softsensor_hr = 2130903138;
    public static final int image_card = 2130903143;
    public static final int preference_switch_layout = 2130903171;
    public static final int progress_card = 2130903173;
    public static final int settings_header = 2130903176;
    public static final int simple_card = 2130903177;
    public static final int small_buttons_card = 2130903178;
    public static final int support_simple_spinner_dropdown_item = 2130903181;
    public static final int switch_button_card = 2130903182;
    /**
     * IdResources has fields with these same two names but values 2131493361 and 2131493362; the
     * class prefix is what picks the number.
     */
    public static final int toolbar_actionbar = 2130903185;
    public static final int toolbar_switch = 2130903186;
    public static final int uc_single_row_text_list_entry = 2130903187;
    public static final int uc_subhead_list_entry = 2130903188;
    public static final int uc_two_row_text_with_switch_list_entry = 2130903189;
    public static final int widget_checkbox = 2130903204;
    public static final int widget_switch = 2130903206;
}
