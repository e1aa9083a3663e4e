/*
 * Handles uncaught exceptions on the WakeLockExecutor worker thread by passing them to the
 * process-wide default handler; when none is set, the exception goes no further.
 */
package com.velnenor.smartwear.hostapp.util;

/**
 * Chained exception handler.
 */
final class ChainedExceptionHandler implements Thread.UncaughtExceptionHandler {
    final WakeLockExecutor executor;

    ChainedExceptionHandler(WakeLockExecutor executor) {
        this.executor = executor;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable value) {
        // Forward uncaught exceptions to the default exception handler
        Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // The default handler is read at the moment of failure, so one installed after the
        // executor was created still receives the exception.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, value);
        }
    }
}
