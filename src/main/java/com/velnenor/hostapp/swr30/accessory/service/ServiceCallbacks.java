package com.velnenor.hostapp.swr30.accessory.service;

import android.content.Context;

/**
 * Callbacks a service registers for while it runs. {@link #onStart()} asks the service to
 * suspend its work and {@link #onStop()} to resume it.
 */
abstract class ServiceCallbacks {

    /**
     * The context given to {@link #register(Context)}, or null while not registered.
     */
    Context context;

    /**
     * Registers these callbacks for the service running in the given context.
     */
    final void register(Context context) {
        this.context = context;
    }

    /**
     * Unregisters these callbacks; nothing is called after this.
     */
    final void unregister(Context context) {
        if (this.context == context) {
            this.context = null;
        }
    }

    /**
     * Suspends the service's work.
     */
    protected abstract void onStart();

    /**
     * Resumes the service's work.
     */
    protected abstract void onStop();
}
