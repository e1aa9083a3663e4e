/*
 * Holds four named int constants for the app store: one is set inline and three are assigned in
 * the static initializer.
 */
package com.velnenor.hostapp.appstore;

public final class AppStoreLayoutIds {
    public static final int fragment_app_store;
    public static final int fragment_web_view = 2130903133;
    public static final int grid_item;
    public static final int grid_title;

    static {
        fragment_app_store = 2130903113;
        grid_item = 2130903140;
        grid_title = 2130903142;
    }
}
