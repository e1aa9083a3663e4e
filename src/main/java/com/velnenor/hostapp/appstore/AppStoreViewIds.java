/*
 * Holds eight named int constants for app store views. Only web_view has an initializer; the seven
 * others are each assigned once in the static block when the class is initialized.
 */
package com.velnenor.hostapp.appstore;

public final class AppStoreViewIds {
    public static final int check_is_installed;
    public static final int divider;
    public static final int image;
    public static final int item;
    public static final int iv_promo;
    public static final int rv_app_grid;
    public static final int title;
    public static final int web_view = 2131493244;

    static {
        check_is_installed = 2131493256;
        divider = 2131493117;
        image = 2131492983;
        item = 2131493255;
        iv_promo = 2131493171;
        rv_app_grid = 2131493172;
        title = 2131492987;
    }
}
