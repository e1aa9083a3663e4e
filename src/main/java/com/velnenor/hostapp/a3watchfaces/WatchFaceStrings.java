/*
 * Holds six named int constants. Only empty is set in the static initializer; the other five are
 * set in their declarations.
 */
package com.velnenor.hostapp.a3watchfaces;

public final class WatchFaceStrings {
    public static final int empty;
    public static final int error_executing_debug = 2131689614;
    public static final int open_source_attrib_sdk = 2131689819;
    public static final int open_source_attrib_sdk_title = 2131689820;
    public static final int open_source_attrib_support_libs = 2131689821;
    public static final int open_source_attrib_support_libs_title = 2131689822;

    static {
        empty = 2131689610;
    }
}
