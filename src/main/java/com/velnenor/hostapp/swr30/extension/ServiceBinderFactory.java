package com.velnenor.hostapp.swr30.extension;

import android.content.Context;

/**
 * Creates handlers for binding to plug-in services.
 */
public final class ServiceBinderFactory {

    /**
     * @param context
     *            A context from which to look up services.
     * @return A handler that can bind to extension services.
     */
    public static ServiceBinder create(Context context) {
        // Every call builds a new binder around the given context. Nothing is cached.
        return new ServiceBinder(new ContextServiceAccess(context));
    }
}
