/*
 * Supplies an extension's display label and icon from the whole application's package manager
 * entry, not from a single component. The package manager and application info are fixed at
 * construction, and getLabel returns null when no label is found.
 */
package com.velnenor.hostapp.swr30.extension;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

final class ApplicationSource extends ExtensionSource {

    private ApplicationInfo applicationInfo;

    public ApplicationSource(PackageManager packageManager, ApplicationInfo applicationInfo) {
        super(packageManager, (byte) 0);
        this.applicationInfo = applicationInfo;
    }


    @Override
    public final String getLabel() {
        CharSequence label = packageManager.getApplicationLabel(applicationInfo);
        return label != null ? label.toString() : null;
    }

    @Override
    public final Drawable getIcon() {
        return packageManager.getApplicationIcon(applicationInfo);
    }

}
