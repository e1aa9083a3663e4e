// Stand-in for the support library's ActionBar under its plain name; the same bar as
// android.support.v7.app.a (the obfuscated name), which holds the calls.
package android.support.v7.app;

import android.view.View;

public class ActionBar extends a {

    public static final int DISPLAY_SHOW_CUSTOM = android.app.ActionBar.DISPLAY_SHOW_CUSTOM;

    ActionBar(android.app.ActionBar platform) {
        super(platform);
    }

    public void setCustomView(View view) {
        a(view);
    }
}
