/*
 * One-shot layout listener: after the next layout of the paging scroll view, it scrolls to the
 * top, then steps down until the target view has focus.
 */
package com.velnenor.hostapp.swr30.extension;

import android.view.View;

final class FocusLayoutListener implements View.OnLayoutChangeListener {
    final View view;
    final PagingScreen screen;

    FocusLayoutListener(PagingScreen screen, View requestFocus) {
        this.screen = screen;
        this.view = requestFocus;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removed first so it fires only once per requestFocusOn; the downward steps stop after 50
        // steps, at focus, or when a step fails.
        this.screen.scrollView.removeOnLayoutChangeListener(this);
        this.screen.scrollUpRepeatedly();
        for (int movements = 0; movements < 50 && !this.view.isFocused() && this.screen.scrollDown(); movements++);
    }
}
