// Stand-in for the support library's ActionBar.TabListener (obfuscated as
// android.support.v7.app.d); only tab selection is listened to.
package android.support.v7.app;

public interface d {

    /** onTabSelected */
    void a(c tab);
}
