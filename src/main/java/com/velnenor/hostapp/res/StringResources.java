/*
 * Integer string resource identifiers kept as constants. Three are assigned in the static
 * initializer, so they are not compile-time constants and callers read the fields at runtime
 * instead of inlining the values.
 */
package com.velnenor.hostapp.res;

public final class StringResources {
    public static final int error_executing_debug = 2131689614;
    public static final int notification_action_block;
    public static final int notification_action_open;
    public static final int notification_dismiss_action_label;
    public static final int open_source_attrib_sdk = 2131689819;
    public static final int open_source_attrib_sdk_title = 2131689820;
    public static final int open_source_attrib_support_libs = 2131689821;
    public static final int open_source_attrib_support_libs_title = 2131689822;

    static {
        notification_action_block = 2131689783;
        notification_action_open = 2131689786;
        notification_dismiss_action_label = 2131689791;
    }
}
