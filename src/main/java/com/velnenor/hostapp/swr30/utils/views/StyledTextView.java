/*
 * Shows its text as simple HTML: setText converts the string with Html.fromHtml before TextView
 * stores it.
 */
package com.velnenor.hostapp.swr30.utils.views;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that parse simple html tags.
 */
public class StyledTextView extends TextView {

    public StyledTextView(Context context) {
        super(context);
    }

    public StyledTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StyledTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // The text must not be null, since toString is called on it, and any spans it already
        // carries are lost because only the plain string is parsed.
        super.setText(Html.fromHtml(text.toString()), type);
    }
}
