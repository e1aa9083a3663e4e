/*
 * Holds six named int constants for the app store. app_name and lifelog_playstore_uri are set
 * inline, and the other four are set in the static block, so only those four are read at run time.
 */
package com.velnenor.hostapp.appstore;

public final class AppStoreStrings {
    public static final int app_name = 2131689514;
    public static final int err_network_apps;
    public static final int host_application_label;
    public static final int host_application_package_label;
    public static final int lifelog_playstore_uri = 2131689753;
    public static final int server_uri;

    static {
        err_network_apps = 2131689613;
        host_application_label = 2131689724;
        host_application_package_label = 2131689725;
        server_uri = 2131689864;
    }
}
