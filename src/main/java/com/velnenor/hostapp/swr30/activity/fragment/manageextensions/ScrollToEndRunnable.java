package com.velnenor.hostapp.swr30.activity.fragment.manageextensions;

import android.view.View;

/**
 * Scrolls the top strip fully to its right end, where the new card shows.
 */
final class ScrollToEndRunnable implements Runnable {

    final ManageExtensionFragment fragment;

    ScrollToEndRunnable(ManageExtensionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.topScrollView.fullScroll(View.FOCUS_RIGHT);
    }
}
