/*
 * A ListView that, while disabled, never takes touch events away from its child rows; when enabled
 * it intercepts exactly as a plain ListView does.
 */
package com.velnenor.hostapp.swr30.utils.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class ScrollLockedListView extends ListView {

    public ScrollLockedListView(Context c) {
        super(c);
    }

    public ScrollLockedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollLockedListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The && short-circuits, so the ListView intercept logic is not run at all while disabled.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Do not intercept touch events when disabled.
        return isEnabled() && super.onInterceptTouchEvent(ev);
    }
}
