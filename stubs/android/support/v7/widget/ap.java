// Stand-in for the support library's GridLayoutManager.SpanSizeLookup (obfuscated as
// android.support.v7.widget.ap).
package android.support.v7.widget;

public abstract class ap {

    /** getSpanSize: how many grid columns the item at this position takes */
    public abstract int a(int position);
}
