/*
 * Animates every card in the control container back to full opacity. hideAvailableControls posts
 * it to undo the 10% dimming that FadeOutRunnable applies.
 */
package com.velnenor.hostapp.swr30.activity.fragment.manageextensions;

import android.view.View;

final class FadeInRunnable implements Runnable {
    final ManageExtensionFragment manageExtensionFragment;

    FadeInRunnable(ManageExtensionFragment manageExtensionFragment) {
        this.manageExtensionFragment = manageExtensionFragment;
    }

    @Override
    public final void run() {
        for (int i = 0; i < manageExtensionFragment.controlContainer.getChildCount(); i++) {
            View view = manageExtensionFragment.controlContainer.getChildAt(i);
            if (view != null) {
                view.animate().alpha(1.0f);
            }
        }
    }
}
