/*
 * Replaces a control screen's card when the screen reports an UPDATED event; other event types are
 * ignored. The new card is put at the screen's index in the screen manager, which is taken to
 * match its position in the container, and then the old card is removed. No card is replaced when
 * the manager no longer holds the screen.
 */
package com.velnenor.hostapp.swr30.activity.fragment.manageextensions;

import android.view.View;

import com.velnenor.hostapp.swr30.extension.ControlScreen;
import com.velnenor.hostapp.swr30.extension.ControlSlot;
import com.velnenor.hostapp.swr30.extension.ExtensionCallback;
import com.velnenor.hostapp.swr30.extension.ScreenEventType;

/**
 * Listener for control screen changes.
 */
final class ScreenEventListener implements ExtensionCallback {

    /**
     * Source fragment.
     */
    final ManageExtensionFragment fragment;

    /**
     * Event listener constructor.
     *
     * @param fragment source fragment.
     */
    ScreenEventListener(ManageExtensionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChange(final ControlSlot slot) {
        if (slot.slot == ScreenEventType.UPDATED) {
            // Refresh the card for updates.
            ControlScreen screen = slot.control;
            View view = fragment.createCardView(fragment.getActivity().getLayoutInflater(), screen);
            int currentIndex = fragment.screenController.indexOfScreen(screen);
            // indexOfScreen gives -1 for a screen that is not held, and then the new card is
            // simply not used.
            if (currentIndex != -1) {
                View toReplace = fragment.controlContainer.getChildAt(currentIndex);
                // The new card is inserted before the old one is removed: with the old card at
                // index 2, the new card takes 2, the old card moves to 3 and is then removed by
                // reference.
                fragment.controlContainer.addView(view, currentIndex);
                fragment.controlContainer.removeView(toReplace);
            }
        }
    }
}
