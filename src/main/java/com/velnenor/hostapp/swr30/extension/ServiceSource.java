/*
 * Supplies an extension's display label and icon from the service component's own entry, loaded
 * through the shared package manager, rather than from the whole application as ApplicationSource
 * does.
 */
package com.velnenor.hostapp.swr30.extension;

import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.drawable.Drawable;

final class ServiceSource extends ExtensionSource {

    private ServiceInfo serviceInfo;

    public ServiceSource(PackageManager packageManager, ServiceInfo serviceInfo) {
        super(packageManager, (byte) 0);
        this.serviceInfo = serviceInfo;
    }


    @Override
    public final String getLabel() {
        return serviceInfo.loadLabel(packageManager).toString();
    }

    @Override
    public final Drawable getIcon() {
        return serviceInfo.loadIcon(packageManager);
    }

}
