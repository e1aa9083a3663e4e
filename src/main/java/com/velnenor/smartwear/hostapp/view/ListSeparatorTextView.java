/*
 * Draws a list section header as a TextView. Before Lollipop it takes the platform list separator
 * style; from Lollipop on it takes the plain text view style and sets bold type, text size and
 * start padding from app dimensions.
 */
package com.velnenor.smartwear.hostapp.view;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.velnenor.smartwear.hostapp.Dimens;

/**
 * A fake list separator derived from a TextView.
 */
public class ListSeparatorTextView extends TextView {

    public ListSeparatorTextView(Context context) {
        this(context, null);
    }

    public ListSeparatorTextView(Context context, AttributeSet attrs) {
        // getStyleAttr is static because it must run inside the super call, before the instance
        // exists.
        super(context, attrs, getStyleAttr());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setTypeface(Typeface.DEFAULT_BOLD);
            setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    context.getResources().getDimension(Dimens.fake_list_separator_size));
            // getDimension gives pixels as a float and the cast truncates; only the left padding
            // changes, while the others keep what the style set.
            setPadding((int)
                            context.getResources()
                                    .getDimension(Dimens.fake_list_separator_start_padding),
                    getPaddingTop(), getPaddingRight(), getPaddingBottom());
        }
    }

    private static int getStyleAttr() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP
                ? android.R.attr.listSeparatorTextViewStyle
                : android.R.attr.textViewStyle;
    }
}
