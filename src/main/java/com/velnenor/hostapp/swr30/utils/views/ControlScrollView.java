package com.velnenor.hostapp.swr30.utils.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import com.velnenor.hostapp.swr30.R;

/**
 * Horizontal scroll view used for holding the configured controls.
 */
public class ControlScrollView extends HorizontalScrollView {

    /**
     * Null if the inflated layout has no configured_controls view.
     */
    private ViewGroup controlViews;

    private ScrollListener scrollListener;

    /**
     * Creates a new {@link ControlScrollView}.
     *
     * @param context The context
     */
    public ControlScrollView(Context context) {
        super(context);
        initViews();
    }

    /**
     * Creates a new {@link ControlScrollView}.
     *
     * @param context The context
     * @param attrs   The attribute set
     */
    public ControlScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Creates a new {@link ControlScrollView}.
     *
     * @param context  The context
     * @param attrs    The attribute set
     * @param defStyle The definition style
     */
    public ControlScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * Initializes the view with the extension list.
     */
    private void initViews() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // Attaches to this HorizontalScrollView, which accepts only one direct child. The layout
        // must therefore have a single root.
        layoutInflater.inflate(R.layout.extension_list, this, true);
        controlViews = (ViewGroup) findViewById(R.id.configured_controls);
        invalidate();
    }

    /**
     * @return the {@link ViewGroup} containing the configured control views
     */
    public ViewGroup getControlViews() {
        return controlViews;
    }

    public ScrollListener getScrollListener() {
        return scrollListener;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // No listener set means scroll changes are only handled by super.
        if (scrollListener != null) {
            getScrollX();
            scrollListener.onScrolled();
        }
    }

    public void setScrollListener(final ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }
}
