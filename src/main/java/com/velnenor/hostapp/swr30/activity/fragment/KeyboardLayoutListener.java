/*
 * Runs on each global layout pass and stores in the fragment's enabled flag whether the
 * configuration reports a keyboard available. The flag is false when keyboardHidden is
 * KEYBOARDHIDDEN_NO and true otherwise, and SearchKeyListener reads it when back is released.
 */
package com.velnenor.hostapp.swr30.activity.fragment;

import android.content.res.Configuration;
import android.view.ViewTreeObserver;

final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final SearchWeatherLocationFragment fragment;

    KeyboardLayoutListener(final SearchWeatherLocationFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onGlobalLayout() {
        Configuration configuration = fragment.getResources().getConfiguration();
        if (configuration.keyboardHidden == Configuration.KEYBOARDHIDDEN_NO) {
            fragment.enabled = false;
        } else {
            fragment.enabled = true;
        }
    }
}
