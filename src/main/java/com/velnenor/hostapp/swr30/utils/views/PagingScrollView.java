package com.velnenor.hostapp.swr30.utils.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.FocusFinder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * This class is a scroll view that can scroll page by page and comes with a {@link #getMaxScrollAmount()}
 * that is a dynamic size, dependent to the input.
 */
public class PagingScrollView extends ScrollView {

    private static final Class THIS_CLASS = PagingScrollView.class;

    /**
     * Added to the view height to give the page jump. For example, height 800 and modifier -100
     * jump 700 px.
     */
    private int maxScrollAmountModifier;

    /**
     * This rect is reused and shared, so each call to isWithinScrollBounds overwrites its
     * contents.
     */
    private final Rect visibleRect = new Rect();

    /**
     * Creates a new {@link PagingScrollView}.
     *
     * @param context The context
     */
    public PagingScrollView(Context context) {
        super(context);
    }

    /**
     * Creates a new {@link PagingScrollView}.
     *
     * @param context The context
     * @param attrs   The attribute set
     */
    public PagingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Creates a new {@link PagingScrollView}.
     *
     * @param context  The context
     * @param attrs    The attribute set
     * @param defStyle The definition style
     */
    public PagingScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * @param viewGroup The parent view group
     * @return The last focusable view among this parent's children (isFocusable must be true,
     * and the view must be visible)
     */
    private View findLastFocusable(ViewGroup viewGroup) {
        // Searches from the last child, checking a group's descendants before the group itself.
        for (int i = viewGroup.getChildCount() - 1; i >= 0; i--) {
            View v = viewGroup.getChildAt(i);
            if ((v instanceof ViewGroup)) {
                View child = findLastFocusable((ViewGroup) v);
                if (child != null) {
                    return child;
                }
            }
            if (v.isFocusable() && v.getVisibility() == VISIBLE) {
                return v;
            }
        }
        return null;
    }

    /**
     * @param viewRef       The view to test
     * @param rect          The margin added above and below the view
     * @param scrollMaxSize The maximum size of the viewport
     * @return True if the view is inside the viewport
     */
    private boolean isWithinScrollBounds(View viewRef, int rect, int scrollMaxSize) {
        // The rect is converted to this view's coordinates. It is in bounds when it overlaps the
        // scroll position widened by the margin on both sides. Example: scrollY 1000, size 800 and
        // margin 100 accept tops up to 1900 and bottoms down to 900.
        viewRef.getDrawingRect(visibleRect);
        offsetDescendantRectToMyCoords(viewRef, visibleRect);
        return visibleRect.bottom + rect >= getScrollY()
                && visibleRect.top - rect <= getScrollY() + scrollMaxSize;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean arrowScroll(int direction) {
        View currentFocused = findFocus();
        // Focus on this view itself counts as no focus, so FocusFinder searches from the edge.
        if (currentFocused == this) {
            currentFocused = null;
        }

        View nextFocused = FocusFinder.getInstance().findNextFocus(this,
                currentFocused,
                direction);
        int maxJump = getMaxScrollAmount();

        // A next focus target is reachable if it lies within half a page beyond the visible area.
        if (nextFocused != null && isWithinScrollBounds(nextFocused,
                maxJump / 2,
                getHeight())) {
            // get rect for next focused item
            nextFocused.getDrawingRect(visibleRect);
            // This refills the shared rect that isWithinScrollBounds just overwrote.
            offsetDescendantRectToMyCoords(nextFocused, visibleRect);

            int amountToScroll;

            // focused item is too tall to fit entirely on screen
            // need to treat as special case to prevent missing the beginning of large views
            if (nextFocused.getHeight() > getHeight()) {
                amountToScroll = super.computeScrollDeltaToGetChildRectOnScreen(visibleRect);
            } else if (getChildCount() == 0) {
                amountToScroll = 0;
            } else {
                // Center the rect to scroll to the center of the screen
                int parentTop = getScrollY();
                int parentBot = parentTop + getHeight();
                int top = visibleRect.top;
                int height = visibleRect.height();
                int parentTopAmount = parentTop - top;
                int screenTopBotAmount = ((getHeight() / 2) - (height / 2));
                int scrollAmount = 0 - (parentTopAmount - screenTopBotAmount);

                // don't scroll above the top of the content
                int getNegativeScroll = -getScrollY();
                // Lower clamp: the delta never takes scrollY below 0.
                int minScrollAmount = Math.max(scrollAmount, getNegativeScroll);

                int childBottom = getChildAt(0).getBottom();

                // don't scroll past the bottom of the content
                int maxScrollAmount = Math.min(minScrollAmount, childBottom - (parentBot));

                amountToScroll = maxScrollAmount;
            }

            // Send out the scroll command of amountToScroll pixels
            scrollBy(0, amountToScroll);

            // Request focus after scrolling
            nextFocused.requestFocus(direction);

        } else {
            // With no reachable focus target, the view scrolls by one page clamped to the content
            // ends.
            int amountToScroll = maxJump;

            if (direction == FOCUS_UP && getScrollY() < amountToScroll) {
                // Going up scrolls at most scrollY, stopping at the top.
                amountToScroll = getScrollY();
            } else {
                if (direction == FOCUS_DOWN && getChildCount() > 0) {
                    int childBottom = getChildAt(0).getBottom();
                    // Example: child bottom 3000, scrollY 2000 and height 800 leave 200 px, so
                    // only 200 are scrolled.
                    int deltaToScrollEndOfChild = childBottom - (getScrollY() + getHeight());

                    if (deltaToScrollEndOfChild < amountToScroll) {
                        amountToScroll = deltaToScrollEndOfChild;
                    }
                }
            }

            // Already at the end, so returning false leaves the key unhandled.
            if (amountToScroll == 0) {
                return false;
            }

            scrollBy(0, direction == FOCUS_DOWN ? amountToScroll : -amountToScroll);
        }

        // If the focused view has scrolled out of bounds, move the focus to this view.
        if (currentFocused != null && currentFocused.isFocused()) {
            // Zero margin means the old focus moves only once it is fully outside the viewport.
            boolean deltaInBounds = isWithinScrollBounds(currentFocused, 0, getHeight());
            if (!deltaInBounds) {
                // requestFocus() doesn't work in touch mode, so change the focus mode
                // temporarily and change it back afterwards
                int descendantFocusability = getDescendantFocusability();
                setDescendantFocusability(FOCUS_BEFORE_DESCENDANTS);

                requestFocus();
                setDescendantFocusability(descendantFocusability);
            }
        }

        return true;
    }

    /**
     * @return The first focusable {@link View} inside this {@link PagingScrollView}
     */
    public View getFirstFocusable() {
        return findFirstFocusable(this);
    }

    /**
     * @param viewGroup The parent view group
     * @return The first focusable view among this parent's children (isFocusable must be true,
     * and the view must be visible)
     */
    private View findFirstFocusable(ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View v = viewGroup.getChildAt(i);
            if ((v instanceof ViewGroup)) {
                View child = findFirstFocusable((ViewGroup) v);
                if (child != null) {
                    return child;
                }
            }
            if (v.isFocusable() && v.getVisibility() == VISIBLE) {
                return v;
            }
        }
        return null;
    }

    /**
     * @return The last focusable {@link View} inside this {@link PagingScrollView}
     */
    public View getLastFocusable() {
        return findLastFocusable(this);
    }

    @Override
    public int getMaxScrollAmount() {
        // arrowScroll uses this as the page jump, and half of it as the look-ahead margin for
        // focus targets.
        return getHeight() + maxScrollAmountModifier;
    }

    public void setMaxScrollAmountModifier(int maxScrollAmountModifier) {
        this.maxScrollAmountModifier = maxScrollAmountModifier;
    }
}
