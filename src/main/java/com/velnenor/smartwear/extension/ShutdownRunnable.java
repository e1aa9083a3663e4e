package com.velnenor.smartwear.extension;

/**
 * Utility runnable for shutting down the {@link ExtensionService}.
 * Note: This needs to be run on the background looper thread.
 */
final class ShutdownRunnable implements Runnable {

    final ExtensionService service;

    ShutdownRunnable(ExtensionService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        // Runs on the looper thread, so no message is handled at the same time as this shutdown.
        ServiceHandler handler = service.handler;
        // End the control
        if (handler.control != null) {
            // finish calls onStop only if the control was started. Clearing the field drops the
            // last reference.
            handler.control.finish();
            handler.control = null;
        }
        // End the background thread and the looper
        service.handler.getLooper().quitSafely();
    }

}
