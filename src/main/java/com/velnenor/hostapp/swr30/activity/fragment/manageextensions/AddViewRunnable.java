/*
 * Runs as a task posted by ReorderDragListener when a card dragged in from the grid is dropped. It
 * puts the new card at the drop index held in unusedOffset, removes the placeholder newCardView
 * and passes the screen to onScreenSelected. Because it is posted, these container changes happen
 * after the drag event handler returns.
 */
package com.velnenor.hostapp.swr30.activity.fragment.manageextensions;

import android.view.View;

import com.velnenor.hostapp.swr30.extension.ControlScreen;

final class AddViewRunnable implements Runnable {

    final ReorderDragListener owner;
    final View view;
    final ControlScreen extension;

    AddViewRunnable(ReorderDragListener owner, View view, ControlScreen extension) {
        this.owner = owner;
        this.view = view;
        this.extension = extension;
    }

    @Override
    public final void run() {
        owner.fragment.controlContainer.addView(view, owner.fragment.unusedOffset);
        owner.fragment.controlContainer.removeView(owner.fragment.newCardView);

        owner.fragment.onScreenSelected(extension);
    }
}
