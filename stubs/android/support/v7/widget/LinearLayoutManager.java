// Stand-in for the support library's LinearLayoutManager: tells a RecyclerView to stack its items
// in one vertical column.
package android.support.v7.widget;

public class LinearLayoutManager {

    public LinearLayoutManager() {
    }

    /** Columns per row. */
    int spanCount() {
        return 1;
    }

    /** Columns the item at this position takes. */
    int spanSize(int position) {
        return 1;
    }
}
