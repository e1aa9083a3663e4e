// Stand-in for the support library's AppCompatActivity (obfuscated as android.support.v7.app.e):
// a platform Activity whose delegate hands out the platform action bar.
package android.support.v7.app;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class e extends Activity {

    private AppCompatDelegate delegate;

    /** getDelegate */
    public AppCompatDelegate c() {
        return getDelegate();
    }

    public AppCompatDelegate getDelegate() {
        if (delegate == null) {
            delegate = new AppCompatDelegate(this);
        }
        return delegate;
    }

    /** setSupportActionBar */
    public void a(Toolbar toolbar) {
        getDelegate().a(toolbar);
    }
}
