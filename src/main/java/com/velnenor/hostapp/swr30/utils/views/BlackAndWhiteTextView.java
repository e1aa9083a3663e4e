package com.velnenor.hostapp.swr30.utils.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that disables antialiasing and text smoothing.
 */
public class BlackAndWhiteTextView extends TextView {

    /**
     * Constructor.
     *
     * @param context The application context
     */
    public BlackAndWhiteTextView(Context context) {
        super(context);
        // Every constructor calls this, so the paint is set the same way whichever constructor
        // inflation uses.
        disableTextSmoothing();
    }

    /**
     * Constructor.
     *
     * @param context The application context
     * @param attrs   Attribute set
     */
    public BlackAndWhiteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        disableTextSmoothing();
    }

    /**
     * Constructor.
     *
     * @param context  The application context
     * @param attrs    Attribute set
     * @param defStyle The definition style
     */
    public BlackAndWhiteTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        disableTextSmoothing();
    }

    /**
     * Turns off antialiasing, dithering and subpixel positioning on this view's paint, so glyphs
     * are drawn with hard pixel edges.
     */
    private void disableTextSmoothing() {
        getPaint().setAntiAlias(false);
        getPaint().setDither(false);
        getPaint().setSubpixelText(false);
    }
}
