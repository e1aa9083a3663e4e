/*
 * Holds int constants named after drawables, one per field, with no methods or state beyond these
 * fixed values. Every field except ic_statusbar_warning is initialised with a literal, so it is a
 * compile-time constant that javac copies into each class that reads it. ic_statusbar_warning is a
 * blank final set in the static block, so other classes read it from this class at run time.
 */
package com.velnenor.smartwear.googlefit;

/**
 * Drawable resource ids.
 */
public final class DrawableResources {
    /**
     * The abc_ entries run from 2130837520 to 2130837574 with no gaps, one value per field in
     * alphabetical order: 2130837574 - 2130837520 + 1 = 55 fields. Because these literals are
     * inlined, editing a value here does not reach classes already compiled against it until they
     * are rebuilt.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2130837520;
    public static final int abc_btn_check_material = 2130837521;
    public static final int abc_btn_check_to_on_mtrl_000 = 2130837522;
    public static final int abc_btn_check_to_on_mtrl_015 = 2130837523;
    public static final int abc_btn_default_mtrl_shape = 2130837524;
    public static final int abc_btn_radio_material = 2130837525;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2130837526;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2130837527;
    public static final int abc_btn_rating_star_off_mtrl_alpha = 2130837528;
    public static final int abc_btn_rating_star_on_mtrl_alpha = 2130837529;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837530;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837531;
    public static final int abc_cab_background_internal_bg = 2130837532;
    public static final int abc_cab_background_top_material = 2130837533;
    public static final int abc_cab_background_top_mtrl_alpha = 2130837534;
    public static final int abc_edit_text_material = 2130837535;
    public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837536;
    public static final int abc_ic_clear_mtrl_alpha = 2130837537;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837538;
    public static final int abc_ic_go_search_api_mtrl_alpha = 2130837539;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837540;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2130837541;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837542;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837543;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837544;
    public static final int abc_ic_menu_share_mtrl_alpha = 2130837545;
    public static final int abc_ic_search_api_mtrl_alpha = 2130837546;
    public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837547;
    public static final int abc_item_background_holo_dark = 2130837548;
    public static final int abc_item_background_holo_light = 2130837549;
    public static final int abc_list_divider_mtrl_alpha = 2130837550;
    public static final int abc_list_focused_holo = 2130837551;
    public static final int abc_list_longpressed_holo = 2130837552;
    public static final int abc_list_pressed_holo_dark = 2130837553;
    public static final int abc_list_pressed_holo_light = 2130837554;
    public static final int abc_list_selector_background_transition_holo_dark = 2130837555;
    public static final int abc_list_selector_background_transition_holo_light = 2130837556;
    public static final int abc_list_selector_disabled_holo_dark = 2130837557;
    public static final int abc_list_selector_disabled_holo_light = 2130837558;
    public static final int abc_list_selector_holo_dark = 2130837559;
    public static final int abc_list_selector_holo_light = 2130837560;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837561;
    public static final int abc_popup_background_mtrl_mult = 2130837562;
    public static final int abc_ratingbar_full_material = 2130837563;
    public static final int abc_spinner_mtrl_am_alpha = 2130837564;
    public static final int abc_spinner_textfield_background_material = 2130837565;
    public static final int abc_switch_thumb_material = 2130837566;
    public static final int abc_switch_track_mtrl_alpha = 2130837567;
    public static final int abc_tab_indicator_material = 2130837568;
    public static final int abc_tab_indicator_mtrl_alpha = 2130837569;
    public static final int abc_textfield_activated_mtrl_alpha = 2130837570;
    public static final int abc_textfield_default_mtrl_alpha = 2130837571;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2130837572;
    public static final int abc_textfield_search_default_mtrl_alpha = 2130837573;
    public static final int abc_textfield_search_material = 2130837574;
    /**
     * Values jump here from 2130837574 to 2130837667, and gaps follow (2130837669, then
     * 2130837683). The numbers are therefore not positions in this list, and a field's value
     * cannot be worked out from its neighbour's.
     */
    public static final int card_background = 2130837667;
    public static final int circular_progress_bar = 2130837669;
    public static final int common_full_open_on_phone = 2130837683;
    public static final int common_ic_googleplayservices = 2130837684;
    /**
     * The sign-in button entries from here to common_signin_btn_text_pressed_light are
     * consecutive, 2130837685 to 2130837708, which makes 24 fields. Each variant comes as a dark
     * and light pair, and they are listed alphabetically rather than grouped by state.
     */
    public static final int common_signin_btn_icon_dark = 2130837685;
    public static final int common_signin_btn_icon_disabled_dark = 2130837686;
    public static final int common_signin_btn_icon_disabled_focus_dark = 2130837687;
    public static final int common_signin_btn_icon_disabled_focus_light = 2130837688;
    public static final int common_signin_btn_icon_disabled_light = 2130837689;
    public static final int common_signin_btn_icon_focus_dark = 2130837690;
    public static final int common_signin_btn_icon_focus_light = 2130837691;
    public static final int common_signin_btn_icon_light = 2130837692;
    public static final int common_signin_btn_icon_normal_dark = 2130837693;
    public static final int common_signin_btn_icon_normal_light = 2130837694;
    public static final int common_signin_btn_icon_pressed_dark = 2130837695;
    public static final int common_signin_btn_icon_pressed_light = 2130837696;
    public static final int common_signin_btn_text_dark = 2130837697;
    public static final int common_signin_btn_text_disabled_dark = 2130837698;
    public static final int common_signin_btn_text_disabled_focus_dark = 2130837699;
    public static final int common_signin_btn_text_disabled_focus_light = 2130837700;
    public static final int common_signin_btn_text_disabled_light = 2130837701;
    public static final int common_signin_btn_text_focus_dark = 2130837702;
    public static final int common_signin_btn_text_focus_light = 2130837703;
    public static final int common_signin_btn_text_light = 2130837704;
    public static final int common_signin_btn_text_normal_dark = 2130837705;
    public static final int common_signin_btn_text_normal_light = 2130837706;
    public static final int common_signin_btn_text_pressed_dark = 2130837707;
    public static final int common_signin_btn_text_pressed_light = 2130837708;
    public static final int ic_fab_add = 2130837739;
    /**
     * The four plusone variants are consecutive, 2130837745 to 2130837748. The next value set in
     * this class is 2130837750, for ic_statusbar_warning, so 2130837749 is not used here.
     */
    public static final int ic_plusone_medium_off_client = 2130837745;
    public static final int ic_plusone_small_off_client = 2130837746;
    public static final int ic_plusone_standard_off_client = 2130837747;
    public static final int ic_plusone_tall_off_client = 2130837748;
    /**
     * This field is declared without a value and assigned in the static block, so it is not a
     * constant expression. It cannot serve as a switch case label, and readers get it when this
     * class is initialised rather than as a literal copied at compile time.
     */
    public static final int ic_statusbar_warning;
    public static final int powered_by_google_dark = 2130837798;
    public static final int powered_by_google_light = 2130837799;
    /**
     * The primary_color group and the white_color group each hold a background entry plus a normal
     * and a pressed shape entry. The primary ones run 2130837802 to 2130837804, and the white ones
     * run 2130837960 to 2130837962.
     */
    public static final int primary_color_button_background = 2130837802;
    public static final int primary_color_button_material_shape = 2130837803;
    public static final int primary_color_pressed_button_material_shape = 2130837804;
    public static final int white_color_button_background = 2130837960;
    public static final int white_color_button_material_shape = 2130837961;
    public static final int white_color_pressed_button_material_shape = 2130837962;

    static {
        // Runs once, when the class is first initialised. A final field may be assigned only once,
        // so this is the field's only assignment.
        ic_statusbar_warning = 2130837750;
    }
}
