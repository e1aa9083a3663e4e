package com.velnenor.hostapp.swr30.utils.views;

import android.view.KeyEvent;

/**
 * Interface holding {@link KeyPreImeListener#onPreImeKey(int, android.view.KeyEvent)} called by
 * {@link KeyEventAwareAutoCompleteTextView}.
 */
public interface KeyPreImeListener {

    /**
     * Return true to consume the key before the IME sees it. Return false to let the view handle
     * it as usual.
     */
    boolean onPreImeKey(final int keyCode, final KeyEvent event);
}
