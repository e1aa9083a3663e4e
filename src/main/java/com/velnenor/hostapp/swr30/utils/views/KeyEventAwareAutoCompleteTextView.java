package com.velnenor.hostapp.swr30.utils.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.AutoCompleteTextView;

/**
 * Extension of {@link android.widget.AutoCompleteTextView} that lets a listener intercept
 * key events before the IME handles them.
 */
public class KeyEventAwareAutoCompleteTextView extends AutoCompleteTextView {

    /**
     * When null, every key goes straight to the default pre-IME handling.
     */
    private KeyPreImeListener onKeyPreImeListener;

    /**
     * Creates a new {@link KeyEventAwareAutoCompleteTextView}.
     *
     * @param context The context
     */
    public KeyEventAwareAutoCompleteTextView(final Context context) {
        super(context);
    }

    /**
     * Creates a new {@link KeyEventAwareAutoCompleteTextView}.
     *
     * @param context The context
     * @param attrs   The attribute set
     */
    public KeyEventAwareAutoCompleteTextView(final Context context,
                                             final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Creates a new {@link KeyEventAwareAutoCompleteTextView}.
     *
     * @param context  The context
     * @param attrs    The attribute set
     * @param defStyle The definition style
     */
    public KeyEventAwareAutoCompleteTextView(final Context context,
                                             final AttributeSet attrs,
                                             final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // The listener returns true to consume the key. Null or false lets the default handling
        // run.
        if (onKeyPreImeListener == null || !onKeyPreImeListener.onPreImeKey(keyCode, event)) {
            return super.onKeyPreIme(keyCode, event);
        }
        // The consumed key never reaches the IME or super.
        return true;
    }

    public void setOnKeyPreImeListener(KeyPreImeListener onKeyPreImeListener) {
        this.onKeyPreImeListener = onKeyPreImeListener;
    }
}
