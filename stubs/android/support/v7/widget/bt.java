// Stand-in for the support library's RecyclerView.Adapter (obfuscated as
// android.support.v7.widget.bt): creates and binds the holders a RecyclerView shows.
package android.support.v7.widget;

import android.database.DataSetObservable;
import android.view.ViewGroup;

public abstract class bt<VH extends co> {

    /** The adapter's observable; notifyChanged() makes the RecyclerView showing it rebind all items. */
    public final DataSetObservable refresher = new DataSetObservable();

    /** getItemCount */
    public abstract int a();

    /** getItemViewType */
    public int a(int position) {
        return 0;
    }

    /** onCreateViewHolder */
    public abstract VH a(ViewGroup parent, int viewType);

    /** onBindViewHolder */
    public abstract void a(VH holder, int position);

    /** getItemId */
    public long b(int position) {
        return -1L;
    }
}
