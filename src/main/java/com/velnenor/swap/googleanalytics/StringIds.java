/*
 * Declares string resource IDs as int constants and has no behavior. As static final compile-time
 * constants, each value is copied into the code that uses it, so editing a value here changes a
 * caller only after that caller is recompiled. Nothing here checks that a value names a string
 * resource; a wrong one shows up only when the resource is looked up at run time.
 */
package com.velnenor.swap.googleanalytics;

/**
 * String resource IDs.
 */
public final class StringIds {

    /**
     * The constants need not be in numeric order, since each stands alone and nothing here sorts
     * or scans them.
     */
    public static final int ga_debug_refresh_failed = 2131689686;
    public static final int ga_debug_button_refresh_container
            = 2131689683;
    public static final int ga_debug_dispatch_batch_events
            = 2131689684;
    public static final int ga_debug_menu_name = 2131689685;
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
    public static final int error_executing_debug = 2131689614;
    public static final int open_source_attrib_sdk = 2131689819;
    public static final int open_source_attrib_sdk_title = 2131689820;
    public static final int open_source_attrib_support_libs = 2131689821;
    public static final int open_source_attrib_support_libs_title = 2131689822;
}
