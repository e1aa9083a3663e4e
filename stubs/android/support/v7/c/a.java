// Stand-in for the support library's ActionMode (obfuscated as android.support.v7.c.a), wrapping
// the platform android.view.ActionMode.
package android.support.v7.c;

import android.view.ActionMode;
import android.view.MenuInflater;
import android.view.View;

public class a {

    private final ActionMode mode;

    public a(ActionMode mode) {
        this.mode = mode;
    }

    /** setCustomView */
    public void a(View view) {
        mode.setCustomView(view);
    }

    /** getMenuInflater */
    public MenuInflater a() {
        return mode.getMenuInflater();
    }

    /** finish */
    public void c() {
        mode.finish();
    }

    /** invalidate */
    public void d() {
        mode.invalidate();
    }
}
