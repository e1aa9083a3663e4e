// Stand-in for the support library's GridLayoutManager (obfuscated as android.support.v7.widget.am):
// rows of three columns; the span size lookup decides how many columns each item takes.
package android.support.v7.widget;

public class am extends LinearLayoutManager {

    /** spanSizeLookup; null means one column per item */
    public ap g;

    /** The only grid in the app has three columns, so the span count is not passed. */
    public am() {
    }

    @Override
    int spanCount() {
        return 3;
    }

    @Override
    int spanSize(int position) {
        return g == null ? 1 : g.a(position);
    }
}
