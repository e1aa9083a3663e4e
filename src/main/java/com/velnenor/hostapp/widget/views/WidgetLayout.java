/*
 * Reads the standard android gravity attribute during inflation, applies it to the LinearLayout
 * and keeps it for getGravity.
 */
package com.velnenor.hostapp.widget.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class WidgetLayout extends LinearLayout {

    private int gravity;

    public WidgetLayout(Context context) {
        super(context);
    }

    public WidgetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public WidgetLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    @Override
    public int getGravity() {
        // Returns the stored value, which is 0 when no gravity attribute was given or the
        // context-only constructor was used.
        return gravity;
    }

    /**
     * Sets the gravity of the layout as defined in the layout attributes.
     */
    private void readAttributes(Context context, AttributeSet attrs) {

        Resources.Theme theme = context.getTheme();
        int[] layoutAttrs = new int[] { android.R.attr.gravity };
        TypedArray ta = theme.obtainStyledAttributes(attrs, layoutAttrs, 0, 0);

        // The lone attribute sits at index 0, and -1 is returned when it is absent; only a
        // non-negative value is stored and applied.
        int gravityValue = ta.getInt(0, -1);
        if (gravityValue >= 0) {
            gravity = gravityValue;
            setGravity(gravity);
        }

        ta.recycle();
    }
}
