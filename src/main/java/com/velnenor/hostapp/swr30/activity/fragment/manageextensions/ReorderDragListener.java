/*
 * Handles drags over the card area, both for cards added from the grid and for cards reordered
 * within the strip. On each location event it starts or stops edge auto-scroll and moves the
 * placeholder newCardView to the index from getDropIndex. On drop it builds a real card for the
 * dragged ControlScreen and swaps it in for the placeholder: through AddViewRunnable for a new
 * card, or in place with saveScreenOrder for a moved one. On end it puts a lifted card back if
 * noIndex still holds its slot, stops scrolling and calls stopRearranging. It shares defaultIndex,
 * noIndex and unusedOffset with the fragment and the other listeners and runnables.
 */
package com.velnenor.hostapp.swr30.activity.fragment.manageextensions;

import android.os.Handler;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.velnenor.hostapp.swr30.extension.ControlScreen;

final class ReorderDragListener implements View.OnDragListener {

    final ManageExtensionFragment fragment;

    /**
     * AutoScrollRunnable keeps reposting itself while scrolling is true and reads scrollLeft to
     * choose its direction.
     */
    boolean scrolling;
    boolean scrollLeft;
    /**
     * new Handler() binds to the looper of the thread running the constructor, so this listener
     * must be built on a looper thread such as the main thread.
     */
    final Handler handler;
    final Runnable scrollRunnable;

    private ReorderDragListener(ManageExtensionFragment fragment) {
        this.fragment = fragment;

        scrolling = false;
        scrollLeft = false;

        handler = new Handler();
        scrollRunnable = new AutoScrollRunnable(this);
    }

    /**
     * Removing the queued step and clearing scrolling together end the AutoScrollRunnable repost
     * loop.
     */
    private void stopScroll() {
        handler.removeCallbacks(scrollRunnable);

        scrolling = false;
    }

    @Override
    public final boolean onDrag(View view, DragEvent event) {
        final int action = event.getAction();
        switch (action) {
            case DragEvent.ACTION_DRAG_ENTERED:
                break;
            case DragEvent.ACTION_DRAG_LOCATION:
                int layoutWidth = view.getWidth();

                int[] topOffset = new int[2];
                int[] scrollOffset = new int[2];
                fragment.dragArea.getLocationOnScreen(topOffset);
                fragment.topScrollView.getLocationOnScreen(scrollOffset);
                // xOffset is the on-screen gap between the left edges of dragArea and
                // topScrollView. For example, if the scroll view starts 40 px right of dragArea,
                // an event x of 140 gives an xPos of 100.
                int xOffset = scrollOffset[0] - topOffset[0];

                int xPos = (int) (event.getX() - xOffset);

                // Scroll when the drag position is within 100 px of either edge
                boolean startLeft = (xPos > (layoutWidth - 100))
                        && fragment.topScrollView.getScrollX() < fragment.controlContainer.getWidth() - layoutWidth;
                boolean startRight = (xPos < 100)
                        && fragment.topScrollView.getScrollX() > 0;

                // Near the right edge, scrollLeft is false, so each step scrolls +10 toward the
                // end. Near the left edge, scrollLeft is true and each step scrolls -10. Leaving
                // both zones stops the loop.
                if (startLeft) {
                    scrollLeft = false;
                    scrolling = true;

                    handler.post(scrollRunnable);
                } else if (startRight) {
                    scrollLeft = true;
                    scrolling = true;

                    handler.post(scrollRunnable);
                } else if (scrolling) {
                    stopScroll();
                }

                fragment.unusedOffset = ManageExtensionFragment.getDropIndex(fragment, xPos);

                // defaultIndex holds the last index the placeholder was moved to, so the
                // placeholder moves only when the index changes, not on every location event. The
                // move is posted to the container rather than done here.
                if (fragment.defaultIndex != fragment.unusedOffset) {
                    fragment.defaultIndex = fragment.unusedOffset;
                    fragment.controlContainer.post(new ReinsertRunnable(this));
                }

                break;
            case DragEvent.ACTION_DROP:
                ControlScreen extension = (ControlScreen) event.getLocalState();

                // The real card is built before the branches because every branch inserts it.
                View newView = fragment.createCardView(LayoutInflater.from(view.getContext()), extension);

                // A noIndex of -1 means no card was lifted from the strip. The drop then inserts a
                // new card through a posted task that also calls onScreenSelected.
                if (fragment.noIndex == -1) {

                    fragment.noIndex = -1;

                    fragment.controlContainer.post(new AddViewRunnable(this, newView, extension));
                } else if (fragment.newCardView.getParent() == null) {

                    // When the placeholder has no parent, for example because adding it failed at
                    // long press, the card goes back to its starting slot noIndex.
                    fragment.unusedOffset = fragment.noIndex;
                    fragment.controlContainer.addView(newView, fragment.unusedOffset);
                    fragment.controlContainer.removeView(fragment.newCardView);

                    fragment.saveScreenOrder();

                    fragment.noIndex = -1;
                } else {
                    // Otherwise the card lands at the last drop index in unusedOffset, the
                    // placeholder is removed and the new order is saved.
                    fragment.controlContainer.addView(newView, fragment.unusedOffset);
                    fragment.controlContainer.removeView(fragment.newCardView);

                    fragment.saveScreenOrder();

                    // Resetting noIndex keeps the DRAG_ENDED branch from reinserting the card a
                    // second time.
                    fragment.noIndex = -1;
                }

                break;
            case DragEvent.ACTION_DRAG_ENDED:
                // A value other than -1 here means the lifted card was dropped neither in this
                // area nor on the remove target, since both of those reset noIndex. The card is
                // rebuilt and returned to its starting slot through PlaceholderRunnable.
                if (fragment.noIndex != -1) {
                    ControlScreen ext = (ControlScreen) event.getLocalState();

                    View placeholderView = fragment.createCardView(LayoutInflater.from(view.getContext()), ext);

                    Object[] s = new Object[2];
                    s[0] = ext;
                    s[1] = fragment.unusedOffset;

                    fragment.unusedOffset = fragment.noIndex;
                    fragment.controlContainer.post(new PlaceholderRunnable(this, placeholderView));

                    fragment.noIndex = -1;
                }

                // These two calls run on every drag end, whichever branch above was taken.
                stopScroll();
                fragment.stopRearranging();
                return false;
            case DragEvent.ACTION_DRAG_STARTED:
                // Returning true at start signs this view up for the drag's later location, drop
                // and end events.
                return true;
            default:
                return false;
        }
        return false;
    }

    /**
     * Calls the private constructor.
     *
     * @param fragment A reference to the fragment.
     * @param synthetic Distinguishes this constructor. Not used.
     */
    @SuppressWarnings("unused")
    ReorderDragListener(ManageExtensionFragment fragment, byte synthetic) {
        this(fragment);
    }
}
