// Stand-in for the support library's ActionBar.LayoutParams (obfuscated as
// android.support.v7.app.b), on the platform ActionBar.LayoutParams.
package android.support.v7.app;

import android.view.ViewGroup;

public class b extends android.app.ActionBar.LayoutParams {

    /** A custom view of the given width (a size or WRAP_CONTENT / MATCH_PARENT) and wrapped height. */
    public b(int width) {
        super(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
