// Stand-in for the support library's ActionBar.Tab (obfuscated as android.support.v7.app.c),
// wrapping a platform android.app.ActionBar.Tab.
package android.support.v7.app;

import android.app.FragmentTransaction;

public class c {

    final android.app.ActionBar.Tab platform;

    c(android.app.ActionBar.Tab platform) {
        this.platform = platform;
    }

    /** setText from a string resource */
    public c a(int resId) {
        platform.setText(resId);
        return this;
    }

    /** setTabListener */
    public c a(final d listener) {
        platform.setTabListener(new android.app.ActionBar.TabListener() {
            @Override
            public void onTabSelected(android.app.ActionBar.Tab tab, FragmentTransaction ft) {
                listener.a(c.this);
            }

            // Unselect and reselect are dropped here, while the library's tab listener is told of
            // them as well.
            @Override
            public void onTabUnselected(android.app.ActionBar.Tab tab, FragmentTransaction ft) {
            }

            @Override
            public void onTabReselected(android.app.ActionBar.Tab tab, FragmentTransaction ft) {
            }
        });
        return this;
    }

    /** getPosition */
    public int a() {
        return platform.getPosition();
    }
}
