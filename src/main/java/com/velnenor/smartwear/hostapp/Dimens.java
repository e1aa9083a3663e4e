/*
 * Holds integer dimension resource IDs as public static constants for margins, paddings, list row
 * height, title text sizes and list separators, which callers pass on as fixed numbers.
 */
package com.velnenor.smartwear.hostapp;

/**
 * Dimension resource IDs.
 */
public final class Dimens {

    public static final int intro_image_top_margin = 2131427454;
    public static final int half_margin = 2131427451;
    public static final int single_margin = 2131427478;
    public static final int half_button_margin = 2131427450;
    public static final int list_right_icon_padding = 2131427461;
    public static final int min_list_item_height = 2131427468;
    public static final int large_title_textsize = 2131427456;
    public static final int medium_title_textsize = 2131427467;
    /**
     * Unlike the fields above, these two are blank finals set in the static block, so they are not
     * compile-time constants and are not inlined into the code that reads them.
     */
    public static final int fake_list_separator_size;
    public static final int fake_list_separator_start_padding;

    static {
        fake_list_separator_size = 2131427428;
        fake_list_separator_start_padding = 2131427429;
    }
}
