/*
 * Reads a progress type from the widget style attributes when inflated with an attribute set, and
 * exposes it through a getter.
 */
package com.velnenor.hostapp.widget.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.velnenor.hostapp.widget.WidgetAttrs;

/**
 * Progress view whose progress type is read from the widget style attributes.
 */
public class ProgressView extends WidgetPreviewView {

    /**
     * This is -1 when the attribute is absent, but 0 when the view is built with the context-only
     * constructor, which skips reading attributes.
     */
    private int progressType;

    public ProgressView(Context context) {
        super(context);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);

        AnalogClockView acv = new AnalogClockView(context);
        acv.getClockType();
    }

    public int getProgressType() {
        return progressType;
    }

    private void readAttributes(Context context, AttributeSet attrs) {

        Resources.Theme theme = context.getTheme();
        // Reads the whole widget styleable but uses only the progress type index.
        TypedArray ta = theme.obtainStyledAttributes(attrs, WidgetAttrs.widget, 0, 0);

        progressType = ta.getInt(WidgetAttrs.widget_progressType, -1);

        ta.recycle();
    }

}
