package com.velnenor.smartwear.extension;

/**
 * Uncaught exception handler set on the background thread of the {@link ExtensionService}. The
 * exception is ignored.
 */
final class UncaughtHandler implements Thread.UncaughtExceptionHandler {
    final ExtensionService service;

    UncaughtHandler(ExtensionService s) {
        service = s;
    }

    /**
     * Nothing is logged. The background thread still ends; only the default handler is kept from
     * running.
     */
    @Override
    public final void uncaughtException(Thread thread, Throwable ex) {
    }
}
