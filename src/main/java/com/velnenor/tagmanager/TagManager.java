package com.velnenor.tagmanager;

import android.content.Context;

/**
 * Hooks the tag manager into the handling of uncaught exceptions.
 */
public final class TagManager {

    private TagManager() {
    }

    /**
     * Puts an ExceptionReporter in front of the current default handler, which it calls after
     * reporting. A second call keeps the installed reporter and only updates the context.
     */
    public static void injectAnalyticsTracker(Context context) {
        synchronized (ExceptionTracker.lock) {
            ExceptionTracker.context = context;
            Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
            if (!(current instanceof ExceptionReporter)) {
                ExceptionTracker.defaultHandler = current;
                Thread.setDefaultUncaughtExceptionHandler(new ExceptionReporter());
            }
        }
    }
}
