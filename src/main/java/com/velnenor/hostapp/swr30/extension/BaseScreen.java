/*
 * Base for host-drawn screens that render an inflated Android view into a 128 by 296 bitmap and
 * hand it to a ScreenStack host. setHost sets the host reference and onDetachHost clears it. The
 * navigation calls pushScreen, switchTo and finish are forwarded to the host and skipped while it
 * is null. A per-screen Handler runs the delayed finish and refresh tasks, and a refresh only
 * reaches the host while this screen is its top screen.
 */
package com.velnenor.hostapp.swr30.extension;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BaseScreen {
    public View view;
    /**
     * Created at construction, so it binds to the looper of the constructing thread, and the
     * timeout and refresh tasks run on that thread.
     */
    public final Handler handler = new Handler();
    private final Runnable finishTask = new ScreenFinishTask(this);
    private final Runnable refreshTask = new ScreenRefreshTask(this);
    private long delayMs;
    public ScreenStack host;
    
    /**
     * Always pushes with false as the second argument, and returns the given screen even when
     * there is no host.
     */
    public final BaseScreen pushScreen(BaseScreen screen) {
        if (host != null) {
            host.pushScreen(screen, false);
        }
        return screen;
    }

    public void onInit() {
    }

    /**
     * host must be set first, because its context is read without a null check; the wrapper's
     * layout params give the inflated layout a 128 by 296 parent.
     */
    public final void inflateLayout(int layoutResId) {
        FrameLayout wrapper = new FrameLayout(this.host.context);
        wrapper.setLayoutParams(new ViewGroup.LayoutParams(128, 296));
        this.view = ViewGroup.inflate(this.host.context, layoutResId, wrapper);
    }

    /**
     * Any pending finish is cancelled first, so a new call replaces the old deadline, and a zero
     * or negative delay only cancels. When the task fires it runs onTimeout, which by default
     * calls finish.
     */
    public final void scheduleFinish(long delayMs) {
        this.delayMs = delayMs;
        this.handler.removeCallbacks(this.finishTask);
        if (this.delayMs > 0) {
            this.handler.postDelayed(this.finishTask, this.delayMs);
        }

    }

    public final void setHost(ScreenStack screenController) {
        this.host = screenController;
    }

    public void onKeyEvent(KeyType keyType, PressType pressType) {
        if (keyType == KeyType.KEY_MAIN) {
            finish();
        }
    }

    public void onTapGesture(ClickType clickType) {
    }

    /**
     * Only the screen the host returns from getTopScreen may change the active state; calls from
     * other screens are ignored.
     */
    public final void setActive(boolean active) {
        if (this.host.getTopScreen() == this) {
            this.host.setEnabled(active);
        } else {
        }
    }

    public void onShow() {
    }

    public final void switchTo(BaseScreen screen) {
        if (this.host != null) {
            this.host.replaceScreen(this, screen);
        }
    }

    /**
     * Cancels a pending refresh so a hidden screen does not repaint, then re-enables the host;
     * setActive only does that while this screen is still the host's top screen.
     */
    public void onHide() {
        this.handler.removeCallbacks(this.refreshTask);
        setActive(true);
    }

    public void onViewDestroyed() {
        this.view = null;
    }

    public void onDetachHost() {
        this.host = null;
    }

    public final void finish() {
        if (this.host != null) {
            this.host.removeScreen(this);
        }
    }

    /**
     * Refresh requests are coalesced: each call cancels the pending one and posts it again 10 ms
     * later, so a burst of scroll steps produces one capture.
     */
    public final void scheduleRefresh() {
        if (this.host != null && this.host.getTopScreen() == this) {
            this.handler.removeCallbacks(this.refreshTask);
            this.handler.postDelayed(this.refreshTask, 10);
        }
    }

    /**
     * view must already be set, e.g. by inflateLayout, and not yet cleared by onViewDestroyed.
     */
    public final Bitmap captureBitmap() {
        // The default density and a white fill give an opaque white background at mdpi scale.
        Bitmap bitmap = Bitmap.createBitmap(128, 296, Bitmap.Config.RGB_565);
        bitmap.setDensity(DisplayMetrics.DENSITY_DEFAULT);
        bitmap.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(bitmap);
        // Measured at exactly the display size.
        this.view.measure(View.MeasureSpec.makeMeasureSpec(bitmap.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(bitmap.getHeight(), View.MeasureSpec.EXACTLY));
        this.view.layout(0, 0, bitmap.getWidth(), bitmap.getHeight());
        this.view.draw(canvas);
        return bitmap;
    }

    public void onTimeout() {
        finish();
    }
}
