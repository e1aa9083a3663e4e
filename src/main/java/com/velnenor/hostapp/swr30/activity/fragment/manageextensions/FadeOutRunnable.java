/*
 * Dims every card in the control container to 10% opacity while the add apps panel is open.
 * FadeInRunnable reverses this when the panel closes.
 */
package com.velnenor.hostapp.swr30.activity.fragment.manageextensions;

import android.view.View;

final class FadeOutRunnable implements Runnable {
    final ManageExtensionFragment manageExtensionFragment;

    FadeOutRunnable(ManageExtensionFragment manageExtensionFragment) {
        this.manageExtensionFragment = manageExtensionFragment;
    }

    @Override
    public final void run() {
        for (int i = 0; i < manageExtensionFragment.controlContainer.getChildCount(); i++) {
            View view = manageExtensionFragment.controlContainer.getChildAt(i);
            if (view != null) {
                view.animate().alpha(0.1f);
            }
        }
    }
}
