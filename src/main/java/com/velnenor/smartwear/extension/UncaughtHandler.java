package com.velnenor.smartwear.extension;

import android.util.Log;

/**
 * Uncaught exception handler set on the background thread of the {@link ExtensionService}. The
 * exception is logged.
 */
final class UncaughtHandler implements Thread.UncaughtExceptionHandler {
    final ExtensionService service;

    UncaughtHandler(ExtensionService s) {
        service = s;
    }

    /**
     * The exception is logged. The background thread still ends; only the default handler is kept from
     * running.
     */
    @Override
    public final void uncaughtException(Thread thread, Throwable ex) {
        Log.e("UncaughtHandler", "Uncaught exception on " + thread.getName(), ex);
    }
}
