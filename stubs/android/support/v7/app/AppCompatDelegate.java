// Stand-in for the support library's AppCompatDelegate (the type returned by AppCompatActivity's
// getDelegate, c() in the obfuscated code): wraps the activity's platform action bar and action
// modes.
package android.support.v7.app;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

public class AppCompatDelegate {

    private final Activity activity;

    private ActionBar actionBar;

    AppCompatDelegate(Activity activity) {
        this.activity = activity;
    }

    /** getSupportActionBar */
    public ActionBar b() {
        return getSupportActionBar();
    }

    /** Null when the activity's theme gives it no action bar. */
    public ActionBar getSupportActionBar() {
        android.app.ActionBar platform = activity.getActionBar();
        if (platform == null) {
            return null;
        }
        // A toolbar set later replaces the platform bar, so the wrapper follows it.
        if (actionBar == null || actionBar.platform != platform) {
            actionBar = new ActionBar(platform);
        }
        return actionBar;
    }

    /** setSupportActionBar: the theme must not give the window its own action bar. */
    public void a(Toolbar toolbar) {
        activity.setActionBar(toolbar);
    }

    /** startSupportActionMode */
    public android.support.v7.c.a a(final android.support.v7.c.b callback) {
        final android.support.v7.c.a[] wrapper = new android.support.v7.c.a[1];
        ActionMode.Callback platformCallback = new ActionMode.Callback() {
            private android.support.v7.c.a wrap(ActionMode mode) {
                if (wrapper[0] == null) {
                    wrapper[0] = new android.support.v7.c.a(mode);
                }
                return wrapper[0];
            }

            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return callback.a(wrap(mode), menu);
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return callback.b(wrap(mode), menu);
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return callback.a(wrap(mode), item);
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                callback.a(wrap(mode));
            }
        };
        ActionMode mode = activity.startActionMode(platformCallback);
        if (mode == null) {
            return null;
        }
        if (wrapper[0] == null) {
            wrapper[0] = new android.support.v7.c.a(mode);
        }
        return wrapper[0];
    }
}
