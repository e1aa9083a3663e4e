/*
 * Removes the new-card placeholder from the control container. stopRearranging posts it, so the
 * removal happens on a later UI pass instead of during that call.
 */
package com.velnenor.hostapp.swr30.activity.fragment.manageextensions;

final class RemoveNewCardRunnable implements Runnable {
    final ManageExtensionFragment manageExtensionFragment;

    RemoveNewCardRunnable(ManageExtensionFragment manageExtensionFragment) {
        this.manageExtensionFragment = manageExtensionFragment;
    }

    @Override
    public final void run() {
        manageExtensionFragment.controlContainer.removeView(manageExtensionFragment.newCardView);
    }
}
