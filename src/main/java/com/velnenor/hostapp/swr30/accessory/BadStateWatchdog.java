package com.velnenor.hostapp.swr30.accessory;

import android.os.Handler;

import com.velnenor.hostapp.swr30.proto.Config;

/**
 * Monitors incoming messages to detect a bad state. If a message carrying a battery config
 * is received before the timeout no bad state is reported, otherwise a bad state is reported.
 */
public class BadStateWatchdog implements MessageListener {

    private static final Class clazz = BadStateWatchdog.class;
    Handler handler;
    Runnable timeoutTask;
    final Accessory accessory;
    BadStateCallback pendingCallback;

    /**
     * Creates a new instance.
     * @param accessory The accessory to monitor
     */
    public BadStateWatchdog(final Accessory accessory) {
        this.timeoutTask = new TimeoutTask(this);
        // new Handler() binds to the constructing thread's Looper. The timeout then runs on that
        // thread, which must have a Looper.
        this.handler = new Handler();
        this.accessory = accessory;
    }

    /**
     * Notifies the pending callback, if any, and clears it.
     * @param result The result to report
     */
    void notifyCallback(BadStateResult result) {
        (new Object[1])[0] = result.name();
        // The callback is called at most once per probe. It is cleared after the call, so a
        // callback set from inside onBadState is dropped.
        if (pendingCallback != null) {
            pendingCallback.onBadState(result);
            pendingCallback = null;
        }
    }

    /**
     * Cancels the pending timeout.
     */
    final void cancelTimeout() {
        handler.removeCallbacks(timeoutTask);
    }

    @Override
    public final void onMessage(Config config) {
        // Only a battery config message counts, and only while a probe is pending. Other messages
        // leave the timer running.
        if (pendingCallback != null && config.hasBatteryConfig()) {
            // The timer is cancelled first, so it cannot also report a bad state.
            cancelTimeout();
            notifyCallback(BadStateResult.NO_BAD_STATE_DETECTED);
        }
    }

}
