// Stand-in for the support library's ViewPager: shows the current page of a fragment pager
// adapter, keeps the pages within the offscreen limit attached, and reports page changes.
package android.support.v4.view;

import android.content.Context;
import android.support.v13.app.h;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Unlike the library's ViewPager, which follows swipes and animates between pages, this stub has
 * no touch handling, so the page changes only through setCurrentItem and jumps straight there.
 */
public class ViewPager extends ViewGroup {

    private h adapter;

    private ct listener;

    private int currentItem;

    private int offscreenPageLimit = 1;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(h newAdapter) {
        adapter = newAdapter;
        currentItem = 0;
        populate();
    }

    public void setOffscreenPageLimit(int limit) {
        offscreenPageLimit = Math.max(1, limit);
        populate();
    }

    public void setOnPageChangeListener(ct pageListener) {
        listener = pageListener;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        if (adapter == null || adapter.b() == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.b() - 1));
        if (item == currentItem) {
            return;
        }
        currentItem = item;
        populate();
        requestLayout();
        // The library's pager also calls onPageScrollStateChanged as it scrolls, but this stub
        // never reports a scroll state.
        if (listener != null) {
            listener.a(item);
            listener.a(item, 0f);
        }
    }

    private void populate() {
        if (adapter != null) {
            adapter.populate(this, currentItem, offscreenPageLimit);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    /** Each page sits one pager width further right; only the current one is inside the bounds. */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int position = adapter == null ? -1 : adapter.positionOf(child);
            int offset = position < 0 ? width * (getChildCount() + 1) : (position - currentItem) * width;
            int left = getPaddingLeft() + offset;
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(),
                    getPaddingTop() + child.getMeasuredHeight());
        }
    }
}
