package com.velnenor.hostapp.swr30.extension;

import android.view.View;

/**
 * Stays on the scroll view of a PagingScreen: after each layout, focus goes to the first focusable
 * view when nothing inside has focus, so keys and taps have a target.
 */
final class PagingLayoutListener implements View.OnLayoutChangeListener {
    final PagingScreen screen;

    PagingLayoutListener(PagingScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (screen.scrollView.getChildCount() > 0 && screen.getFocusedView() == null) {
            screen.focusFirst();
        }
    }
}
