// Stand-in for the support library's RecyclerView: a scrolling view that creates and binds one
// holder per adapter item and lays the item views out in a column or, for a grid layout manager,
// in rows of span-weighted cells. Holders are not recycled.
package android.support.v7.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's RecyclerView, which creates holders only for items on screen and reuses
 * them, this stub creates and binds a holder for every item on each rebuild and keeps none for
 * reuse.
 */
public class RecyclerView extends ScrollView {

    private final LinearLayout content;

    private final List<View> itemViews = new ArrayList<View>();

    private bt<?> adapter;

    private LinearLayoutManager layoutManager;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(bt<?> newAdapter) {
        if (adapter != null) {
            adapter.refresher.unregisterObserver(observer);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.refresher.registerObserver(observer);
        }
        rebuild();
    }

    public void setLayoutManager(LinearLayoutManager manager) {
        layoutManager = manager;
        rebuild();
    }

    /** scrollToPosition */
    public void a(final int position) {
        post(new Runnable() {
            @Override
            public void run() {
                if (position >= 0 && position < itemViews.size()) {
                    View item = itemViews.get(position);
                    int top = item.getTop();
                    if (item.getParent() != content) {
                        top += ((View) item.getParent()).getTop();
                    }
                    // The item's top is brought to the top of the view, while the library scrolls
                    // only as far as needed to make the item visible.
                    scrollTo(0, top);
                }
            }
        });
    }

    /** Nothing is shown until both an adapter and a layout manager are set. */
    private void rebuild() {
        content.removeAllViews();
        itemViews.clear();
        if (adapter != null && layoutManager != null) {
            addItems(adapter);
        }
    }

    private <VH extends co> void addItems(bt<VH> items) {
        int spans = layoutManager.spanCount();
        LinearLayout row = null;
        int used = 0;
        int count = items.a();
        for (int position = 0; position < count; position++) {
            VH holder = items.a(this, items.a(position));
            items.a(holder, position);
            View view = holder.a;
            itemViews.add(view);
            if (spans == 1) {
                content.addView(view);
                continue;
            }
            int span = Math.max(1, Math.min(spans, layoutManager.spanSize(position)));
            if (row == null || used + span > spans) {
                row = new LinearLayout(getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setWeightSum(spans);
                content.addView(row, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                used = 0;
            }
            LinearLayout.LayoutParams cell = new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT, span);
            if (view.getLayoutParams() instanceof MarginLayoutParams) {
                MarginLayoutParams margins = (MarginLayoutParams) view.getLayoutParams();
                cell.setMargins(margins.leftMargin, margins.topMargin, margins.rightMargin,
                        margins.bottomMargin);
            }
            row.addView(view, cell);
            used += span;
        }
    }
}
