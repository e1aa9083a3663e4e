// Stands in for the TwoWayGridView library widget (com.jess.ui.TwoWayGridView): shows its adapter's
// views in a grid of equal cells, as many columns as fit the width, row after row; the views are
// rebuilt when the adapter's data changes, each old view handed back to the adapter for reuse.
package com.jess.ui;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

public class TwoWayGridView extends AdapterView<ListAdapter> {

    private ListAdapter adapter;
    private int selection = INVALID_POSITION;
    private int cellWidth;
    private int cellHeight;
    private int columns = 1;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillFromAdapter();
        }

        @Override
        public void onInvalidated() {
            fillFromAdapter();
        }
    };

    /**
     * The attributes go only to the View superclass; this stub reads none of its own, unlike the
     * library widget, which takes its column count, spacing and stretch mode from them.
     */
    public TwoWayGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter newAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(observer);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        fillFromAdapter();
    }

    @Override
    public View getSelectedView() {
        if (selection < 0 || selection >= getChildCount()) {
            return null;
        }
        return getChildAt(selection);
    }

    /**
     * Only stores the position: no scroll or relayout follows, unlike the library widget, which
     * lays its rows out around the selected item.
     */
    @Override
    public void setSelection(int position) {
        selection = position;
    }

    /** Takes one view per adapter item, reusing the view shown at the same place before. */
    private void fillFromAdapter() {
        List<View> old = new ArrayList<>();
        for (int index = 0; index < getChildCount(); index++) {
            old.add(getChildAt(index));
        }
        removeAllViewsInLayout();
        int count = adapter != null ? adapter.getCount() : 0;
        // A child view is made for every item at once, with no scrolling and no recycle bin,
        // unlike the library widget, which makes views only for the cells that fit on screen.
        for (int position = 0; position < count; position++) {
            View convertView = position < old.size() ? old.get(position) : null;
            View child = adapter.getView(position, convertView, this);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            addViewInLayout(child, -1, params, true);
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        cellWidth = 0;
        cellHeight = 0;
        int count = 0;
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            if (child.getVisibility() == GONE) {
                continue;
            }
            count++;
            child.measure(childSpec(child.getLayoutParams().width), childSpec(child.getLayoutParams().height));
            cellWidth = Math.max(cellWidth, child.getMeasuredWidth());
            cellHeight = Math.max(cellHeight, child.getMeasuredHeight());
        }
        int padding = getPaddingLeft() + getPaddingRight();
        int width;
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = padding + cellWidth * Math.max(1, count);
        } else {
            width = MeasureSpec.getSize(widthMeasureSpec);
        }
        columns = cellWidth > 0 ? Math.max(1, (width - padding) / cellWidth) : 1;
        int rows = (count + columns - 1) / columns;
        int height = getPaddingTop() + getPaddingBottom() + rows * cellHeight;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
        // Every cell gets the same size.
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            if (child.getVisibility() != GONE) {
                child.measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
            }
        }
    }

    private static int childSpec(int size) {
        return size >= 0 ? MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Spare width is shared out between the columns; gone views take no cell.
        int spare = Math.max(0, (right - left) - getPaddingLeft() - getPaddingRight() - columns * cellWidth);
        int gap = spare / (columns + 1);
        int cell = 0;
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int row = cell / columns;
            int column = cell % columns;
            cell++;
            int x = getPaddingLeft() + gap + column * (cellWidth + gap);
            int y = getPaddingTop() + row * cellHeight;
            child.layout(x, y, x + cellWidth, y + cellHeight);
        }
    }
}
