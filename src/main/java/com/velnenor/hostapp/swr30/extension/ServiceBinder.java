package com.velnenor.hostapp.swr30.extension;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;

/**
 * Binds to extensions' services.
 */
public final class ServiceBinder {
    private final ServiceAccess serviceAccess ;

    /**
     * @param serviceAccess
     *            looks up services by its component names.
     */
    public ServiceBinder(ServiceAccess serviceAccess) {
        this.serviceAccess = serviceAccess;
    }

    /**
     * Unbinds from a service that was bound before with {@link #bind(ServiceConnection, ComponentName)}.
     *
     * @param serviceConnection MUST be equal to the one used previously in
     *            bind.
     * @see android.content.Context#unbindService(ServiceConnection)
     */
    public final void unbind(ServiceConnection serviceConnection) {
        serviceAccess.unbindService(serviceConnection);
    }

    /**
     * Tries to bind to a service.
     *
     * @param serviceConnection
     *            The interface needed to allow for callbacks
     *            onServiceConnected and onServiceDisconnected.
     * @param componentName
     *            Identifies which APK to bind to.
     * @return True if a successful binding has been initiated.
     * @see android.content.Context#bindService(Intent, ServiceConnection, int)
     */
    public final boolean bind(ServiceConnection serviceConnection, ComponentName componentName) {
        // Both intents carry the same action. Only the first is bound, using the component that
        // resolves from the second.
        final String REGISTRATION_CAPABILITY = "com.velnenor.smartwear.swr30.BIND";
        Intent intent = new Intent(REGISTRATION_CAPABILITY);
        Intent implicit = new Intent(REGISTRATION_CAPABILITY);
        implicit.setComponent(componentName);

        // Resolving with the given component checks that the package exposes a service for this
        // action.
        ResolveInfo ri = serviceAccess.resolveService(implicit);
        ComponentName component = null;
        // When nothing resolves, the component stays null and no binding is attempted.
        if (ri != null && ri.serviceInfo != null) {
            component = new ComponentName(
                    ri.serviceInfo.packageName,
                    ri.serviceInfo.name);
        }
        if (component == null) {
            return false;
        }
        intent.setComponent(component);

        // The bind always uses BIND_AUTO_CREATE through ContextServiceAccess.
        return serviceAccess.bindService(intent, serviceConnection);
    }
}
