/*
 * Hides the available-controls panel and moves it back to Y 0 within its parent.
 */
package com.velnenor.hostapp.swr30.activity.fragment.manageextensions;

import android.view.View;

final class HideHintRunnable implements Runnable {

    final ManageExtensionFragment fragment;

    HideHintRunnable(ManageExtensionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.availableControlsLayout.setVisibility(View.INVISIBLE);
        fragment.availableControlsLayout.setY(0f);
    }
}
