package com.velnenor.hostapp.swr30.activity;

import android.view.ViewTreeObserver;

/**
 * Scales the watch face preview to its parent whenever the configuration screen is laid out.
 */
final class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ConfigureWatchFaceActivity activity;

    LayoutReadyListener(final ConfigureWatchFaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        activity.scalePreviewToParent();
    }
}
