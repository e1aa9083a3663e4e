/*
 * Performs one step of edge auto-scroll during a drag. It moves the top strip 10 px left when
 * scrollLeft is set and 10 px right otherwise. It reposts itself every 50 ms until
 * ReorderDragListener clears scrolling and removes its callbacks.
 */
package com.velnenor.hostapp.swr30.activity.fragment.manageextensions;

final class AutoScrollRunnable implements Runnable {

    final ReorderDragListener owner;

    AutoScrollRunnable(ReorderDragListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (owner.scrollLeft) {
            owner.fragment.topScrollView.scrollBy(-10, 0);
        } else {
            owner.fragment.topScrollView.scrollBy(10, 0);
        }
        if (owner.scrolling) {
            owner.handler.postDelayed(owner.scrollRunnable, 50);
        }
    }
}
