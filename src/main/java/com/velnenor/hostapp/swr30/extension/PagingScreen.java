/*
 * Screen whose content is a PagingScrollView driven by the volume keys. A short press moves one
 * arrow step and a long press scrolls repeatedly. A second short down press within 500 ms steps
 * down until 20 steps are taken, scrolling fails or focus changes. Each key path that moved
 * something schedules a refresh, so the captured bitmap is redrawn. The layout must contain
 * R.id.scroll_view before onInit, a tap clicks the focused view, and other keys fall through to
 * BaseScreen.
 */
package com.velnenor.hostapp.swr30.extension;

import android.view.View;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.utils.views.PagingScrollView;

public abstract class PagingScreen extends BaseScreen {
    private static final Class<PagingScreen> TAG = PagingScreen.class;
    protected PagingScrollView scrollView;
    /**
     * Wall-clock time of the last short down press. It is 0 until the first such press, so the
     * first press always takes the single-step path.
     */
    private long lastKeyTime;

    @Override
    public void onInit() {
        super.onInit();
        // view must already be inflated; a layout without the scroll view fails here rather than
        // on the first key press.
        this.scrollView = (PagingScrollView) this.view.findViewById(R.id.scroll_view);
        if (this.scrollView == null) {
            throw new IllegalStateException("Missing R.id.scroll_view in content view.");
        }
        this.scrollView.addOnLayoutChangeListener(new PagingLayoutListener(this));
    }

    protected final boolean scrollUpRepeatedly() {
        return scrollRepeatedly(true);
    }

    protected final boolean scrollDown() {
        return this.scrollView.arrowScroll(View.FOCUS_DOWN);
    }

    /**
     * Returns true when at least one step moved. Scrolling up continues while arrowScroll
     * succeeds, so it ends wherever arrowScroll stops moving.
     */
    private boolean scrollRepeatedly(boolean up) {
        int movements = 0;
        while (true) {
            // only downward scrolling is capped at 20 steps
            if (!(up ? scrollUp() : movements < 20 && scrollDown())) {
                break;
            }
            movements++;
        }
        return movements > 0;
    }

    private boolean scrollUp() {
        return this.scrollView.arrowScroll(View.FOCUS_UP);
    }

    /**
     * Non-focusable views are ignored; otherwise the scroll waits for the next layout, which
     * requestLayout triggers, so the target's position is known.
     */
    public final void requestFocusOn(View view) {
        if (view.isFocusable()) {
            this.scrollView.addOnLayoutChangeListener(new FocusLayoutListener(this, view));
            this.scrollView.requestLayout();
        }
    }

    public final View getFocusedView() {
        // Assumes the scroll view has a child, and returns null when nothing inside it has focus.
        return this.scrollView.getChildAt(0).findFocus();
    }

    protected final void focusFirst() {
        View firstFocusable = this.scrollView.getFirstFocusable();
        if (firstFocusable != null) {
            firstFocusable.requestFocus();
        }
    }

    @Override
    public final void onKeyEvent(KeyType type, PressType click) {
        if (type == KeyType.KEY_VOL_DOWN) {
            if (click == PressType.SHORT_PRESS) {
                boolean scrollEnded;
                // A second short press within 500 ms of the previous one, e.g. at 300 ms, steps
                // down repeatedly instead of once.
                if (timeSinceLastKey() < 500) {
                    Object[] debugParams = new Object[1];
                    debugParams[0] = timeSinceLastKey();
                    View fv = getFocusedView();
                    int movements = 0;
                    while (true) {
                        if (movements >= 20 || !scrollDown() || getFocusedView() != fv) {
                            // A refresh is scheduled when the content scrolled or the focused view changed.
                            scrollEnded = movements > 0 || getFocusedView() != fv;
                            break;
                        } else {
                            movements++;
                        }
                    }
                    if (scrollEnded) {
                        scheduleRefresh();
                    }
                } else if (scrollDown()) {
                    scheduleRefresh();
                }
                // Set after handling, so the gap is measured only between short down presses; long
                // presses and up keys leave it unchanged.
                this.lastKeyTime = System.currentTimeMillis();
            } else if (click == PressType.LONG_PRESS && scrollRepeatedly(false)) {
                scheduleRefresh();
            }
        } else if (type == KeyType.KEY_VOL_UP) {
            if (click == PressType.SHORT_PRESS) {
                if (scrollUp()) {
                    scheduleRefresh();
                }
            } else if (click == PressType.LONG_PRESS && scrollRepeatedly(true)) {
                scheduleRefresh();
            }
        } else {
            super.onKeyEvent(type, click);
        }
    }

    private long timeSinceLastKey() {
        return System.currentTimeMillis() - this.lastKeyTime;
    }

    public final void setMaxScrollAmount(int amount) {
        this.scrollView.setMaxScrollAmountModifier(amount);
    }

    @Override
    public final void onTapGesture(ClickType click) {
        View fv = getFocusedView();
        if (fv != null) {
            Object[] debugParams = new Object[1];
            debugParams[0] = fv.getClass();
            if (fv.hasOnClickListeners()) {
                fv.performClick();
            }
        }
    }
}
