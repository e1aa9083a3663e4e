/*
 * Holds integer string resource IDs as constants, so code can load localized text through
 * Resources.getString. The values must match the packaged resource table.
 */
package com.velnenor.hostapp.swr30.extensions.callfavorites;

// GENERATED CODE
public final class StringRes {
    public static final int accessibility_edit_favorite = 2131689495;
    public static final int app_name = 2131689514;
    public static final int call_favorites_config_control_name = 2131689537;
    public static final int call_favorites_control_label = 2131689538;
    /**
     * ContactLookup shows this as the label for "-1", "-2" and "-3", and for null or empty input,
     * which it first turns into "-1".
     */
    public static final int callerinfo_unknown = 2131689548;
    public static final int contact_missing = 2131689588;
    public static final int empty = 2131689610;
    public static final int error_executing_debug = 2131689614;
    public static final int instruction_call_favorite_multiline = 2131689729;
    public static final int message_contact_has_no_number = 2131689770;
    public static final int message_emergency_number = 2131689772;
    public static final int no_contact_selected = 2131689779;
    public static final int number_missing = 2131689816;
    public static final int open_source_attrib_sdk = 2131689819;
    public static final int open_source_attrib_sdk_title = 2131689820;
    public static final int open_source_attrib_support_libs = 2131689821;
    public static final int open_source_attrib_support_libs_title = 2131689822;
    public static final int screen_contact_missing = 2131689861;
    public static final int screen_number_missing = 2131689862;
    public static final int subtitle_select_contact_section = 2131689906;
    public static final int title_dialog_call_favorite = 2131689952;
    public static final int title_emergency_number = 2131689959;
    public static final int title_select_phone_number = 2131689978;

}
