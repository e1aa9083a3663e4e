/*
 * Builds a TextView that looks like a list section header: below Lollipop it uses the platform
 * list separator style, and from Lollipop on it uses the plain text view style with bold type,
 * text size and left padding taken from app dimensions.
 */
package com.velnenor.view;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.velnenor.hostapp.ResourceIds;

public class ListSeparatorTextView extends TextView {

    public ListSeparatorTextView(Context context) {
        this(context, null);
    }

    public ListSeparatorTextView(Context context, AttributeSet attrs) {
        super(context, attrs, getStyleAttr());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setTypeface(Typeface.DEFAULT_BOLD);
            // getDimension already returns pixels, so the size is set in pixel units to avoid
            // scaling it twice.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources()
                  .getDimension(ResourceIds.fake_list_separator_size));
            // Only the left padding is replaced; top, right and bottom keep the values the style
            // or XML attributes gave.
            setPadding((int) context.getResources()
                        .getDimension(ResourceIds.fake_list_separator_start_padding),
                  getPaddingTop(), getPaddingRight(), getPaddingBottom());
        }
    }

    private static int getStyleAttr() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ? android.R.attr.listSeparatorTextViewStyle
              : android.R.attr.textViewStyle;
    }
}
