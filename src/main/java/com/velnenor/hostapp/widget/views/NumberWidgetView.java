/*
 * Shows one digit as a state-list text view with eleven fixed labels. It can also trim the font's
 * line padding by setting the measured height to the text size and shifting drawing up to match.
 * The padding flag and a visible digit index come from the widget style attributes.
 */
package com.velnenor.hostapp.widget.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.velnenor.hostapp.widget.WidgetAttrs;

/**
 * Renders the text according to the specified level. Specify 0 to show the digit 0 and so on.
 *
 */
public class NumberWidgetView extends StateListView {

    /**
     * Static, so it is already set when StateListView's attribute pass calls getNumberOfStates
     * during the super constructor.
     */
    private static int STATE_COUNT = 11;

    private int visibleDigitIndex = -1;
    private boolean removePadding;

    public NumberWidgetView(Context context) {
        super(context);
    }

    public NumberWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public NumberWidgetView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    @Override
    protected final CharSequence[] createLabels(String pattern, int stateCount) {
        // Ignores both arguments: the labels are "0" to "9" at indices 0 to 9 and "-" at index 10,
        // so each level equals the digit it shows.
        CharSequence[] arr = new CharSequence[STATE_COUNT];
        int i=0;
        for (; i<10; i++) {
            arr[i] = String.valueOf(i);
        }
        arr[i] = "-";
        return arr;
    }

    @Override
    public int getNumberOfStates() {
        return STATE_COUNT;
    }

    /**
     * Returns the index of the visible digit as set in the xml resources.
     * @return index of the visible digit.
     */
    public int getVisibleDigitIndex() {
        return visibleDigitIndex;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (removePadding) {
            canvas.save();
            float text_height = getTextSize();
            float line_height = getLineHeight();
            // Half the gap between text size and line height; a text size of 40 and a line height
            // of 48 give -4, which moves the text up 4 pixels.
            float y = (text_height - line_height) / 2;
            canvas.translate(0, y);
            if (getLayout() != null) {
                // Draws the text layout directly instead of calling super.onDraw, so the shift
                // applies to the text alone; restore then undoes the translation.
                getLayout().draw(canvas);
            }
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (removePadding) {
            int parentWidth = getMeasuredWidth();
            int height= Math.round(getTextSize());
            setMeasuredDimension(parentWidth, height);
        }
    }

    private void readAttributes(Context context, AttributeSet attrs) {

        Resources.Theme theme = context.getTheme();
        TypedArray ta = theme.obtainStyledAttributes(attrs, WidgetAttrs.widget, 0, 0);

        this.removePadding = ta.getBoolean(WidgetAttrs.widget_remove_padding, false);

        visibleDigitIndex = ta.getInteger(WidgetAttrs.widget_visible_digit_index, -1);

        ta.recycle();
    }
}
