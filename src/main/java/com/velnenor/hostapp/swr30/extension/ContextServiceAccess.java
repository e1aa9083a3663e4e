/*
 * Implements ServiceAccess by passing each call straight to the wrapped Context and its
 * PackageManager; ServiceBinderFactory pairs it with a ServiceBinder.
 */
package com.velnenor.hostapp.swr30.extension;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

/**
 * Uses the context to manage services.
 */
final class ContextServiceAccess implements ServiceAccess{
    final Context context;

    /**
     * @param context The context for looking up services.
     */
    ContextServiceAccess(Context context) {
        this.context = context;
    }

    @Override
    public final ResolveInfo resolveService(Intent intent) {
        // GET_META_DATA makes the returned ServiceInfo carry the service's meta-data; a null
        // result means no service matches the intent.
        return context.getPackageManager().resolveService(intent, PackageManager.GET_META_DATA);
    }

    @Override
    public final void unbindService(ServiceConnection serviceConnection) {
        context.unbindService(serviceConnection);
    }

    @Override
    public final boolean bindService(Intent intent, ServiceConnection serviceConnection) {
        // BIND_AUTO_CREATE starts the service if needed and keeps it alive while the binding
        // exists.
        return context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }
}
