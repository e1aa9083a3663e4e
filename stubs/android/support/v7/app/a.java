// Stand-in for the support library's ActionBar under its obfuscated name android.support.v7.app.a;
// every call goes to the activity's platform android.app.ActionBar.
package android.support.v7.app;

import android.graphics.drawable.Drawable;
import android.view.View;

public class a {

    final android.app.ActionBar platform;

    a(android.app.ActionBar platform) {
        this.platform = platform;
    }

    /** setDisplayHomeAsUpEnabled */
    public void a(boolean showHomeAsUp) {
        platform.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    /** setSelectedNavigationItem */
    public void a(int position) {
        platform.setSelectedNavigationItem(position);
    }

    /** setTitle */
    public void a(CharSequence title) {
        platform.setTitle(title);
    }

    /** setTitle from a string resource */
    public void b(int resId) {
        platform.setTitle(resId);
    }

    /** setNavigationMode(NAVIGATION_MODE_TABS); the launcher screen's only mode, so it takes no argument. */
    public void a() {
        platform.setNavigationMode(android.app.ActionBar.NAVIGATION_MODE_TABS);
    }

    /** setDisplayShowHomeEnabled(false) */
    public void b() {
        platform.setDisplayShowHomeEnabled(false);
    }

    /** setDisplayShowTitleEnabled(false) */
    public void c() {
        platform.setDisplayShowTitleEnabled(false);
    }

    /** setHomeButtonEnabled(false) */
    public void d() {
        platform.setHomeButtonEnabled(false);
    }

    /** newTab */
    public c f() {
        return new c(platform.newTab());
    }

    /** addTab */
    public void a(c tab) {
        platform.addTab(tab.platform);
    }

    /** setStackedBackgroundDrawable: the background of the tab row */
    public void a(Drawable background) {
        platform.setStackedBackgroundDrawable(background);
    }

    /** setDisplayOptions */
    public void c(int options) {
        platform.setDisplayOptions(options);
    }

    /** setDisplayOptions(options, mask) */
    public void a(int options, int mask) {
        platform.setDisplayOptions(options, mask);
    }

    /** setCustomView */
    public void a(View view) {
        platform.setCustomView(view);
    }

    /** setCustomView with layout params */
    public void a(View view, b layoutParams) {
        platform.setCustomView(view, layoutParams);
    }
}
