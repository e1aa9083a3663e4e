package com.velnenor.hostapp.swr30.accessory;

/**
 * Notifies the listener of a bad state timeout.
 */
final class TimeoutTask implements Runnable {

    final BadStateWatchdog watchdog;

    TimeoutTask(BadStateWatchdog w) {
        this.watchdog = w;
    }

    @Override
    public final void run() {
        // If the probe already finished, the callback is null and nothing is reported.
        watchdog.notifyCallback(BadStateResult.BAD_STATE_DETECTED);
    }
}
