package com.velnenor.hostapp.widget.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.velnenor.hostapp.widget.WidgetAttrs;

/**
 * Analog clock view whose clock type is read from the widget style attributes.
 */
public class AnalogClockView extends WidgetPreviewView {
    private int clockType;

    /**
     * Reads no attributes, so clockType stays 0.
     */
    public AnalogClockView(Context context) {
        super(context);
    }

    public AnalogClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public AnalogClockView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    /**
     * Returns the ClockType as specified in the widget style resources.
     *
     * @return clock type.
     */
    public int getClockType() {
        return clockType;
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        Resources.Theme theme = context.getTheme();
        // Attributes come only from the XML set. No default style attribute or style resource is
        // applied.
        TypedArray attributes = theme.obtainStyledAttributes(attrs, WidgetAttrs.widget, 0, 0);
        clockType = attributes.getInt(WidgetAttrs.widget_analogClockType, 0);
        // The TypedArray must be recycled after use. clockType is 0 when the attribute is unset.
        attributes.recycle();
    }

}
