/*
 * Intercepts the back key on the location search screen before the input method sees it, using the
 * enabled flag kept by KeyboardLayoutListener. Returning true consumes the event; false lets
 * normal back handling continue.
 */
package com.velnenor.hostapp.swr30.activity.fragment;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import com.velnenor.hostapp.swr30.utils.views.KeyPreImeListener;

final class SearchKeyListener implements KeyPreImeListener {
    final SearchWeatherLocationFragment fragment;

    SearchKeyListener(final SearchWeatherLocationFragment searchWeatherLocationFragment) {
        this.fragment = searchWeatherLocationFragment;
    }


    @Override
    public final boolean onPreImeKey(final int keyCode, final KeyEvent keyEvent) {
        boolean consume;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Only ACTION_UP can act, so the key-down of the same press always passes through
                // unconsumed.
                switch (keyEvent.getAction()) {
                    case KeyEvent.ACTION_UP:
                        // When enabled is false, the release hides the soft input for searchText's
                        // window and is consumed. Otherwise it passes on.
                        if (!fragment.enabled) {
                            // Then keyboard is open and we need to close it.
                            InputMethodManager imm = (InputMethodManager) fragment.getActivity()
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(fragment.searchText.getWindowToken(), 0);
                            consume = true;
                        } else {
                            consume = false;
                        }
                        break;
                    default:
                        consume = false;
                }
                break;
            default:
                consume = false;
        }
        return consume;
    }
}
