/*
 * Moves the placeholder newCardView to the current drop index in unusedOffset. After the removal,
 * the index is clamped to the child count, because addView rejects an index past the end. For
 * example, with three other cards and unusedOffset 5, the placeholder goes to index 3.
 */
package com.velnenor.hostapp.swr30.activity.fragment.manageextensions;

final class ReinsertRunnable implements Runnable {

    final ReorderDragListener owner;

    ReinsertRunnable(ReorderDragListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.fragment.controlContainer.removeView(owner.fragment.newCardView);
        owner.fragment.controlContainer.addView(owner.fragment.newCardView, Math.min(owner.fragment.unusedOffset,
                owner.fragment.controlContainer.getChildCount()));
    }
}
