/*
 * Runs as a task posted by ReorderDragListener when a rearrange drag ends while noIndex still
 * holds the lifted card's slot. The listener copies that slot into unusedOffset first. This task
 * then puts a freshly built card at that index and removes the placeholder newCardView.
 */
package com.velnenor.hostapp.swr30.activity.fragment.manageextensions;

import android.view.View;

final class PlaceholderRunnable implements Runnable {

    final ReorderDragListener owner;
    final View view;

    PlaceholderRunnable(ReorderDragListener owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void run() {
        owner.fragment.controlContainer.addView(view, owner.fragment.unusedOffset);
        owner.fragment.controlContainer.removeView(owner.fragment.newCardView);
    }
}
