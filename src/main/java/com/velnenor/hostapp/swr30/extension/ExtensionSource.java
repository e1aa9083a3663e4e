package com.velnenor.hostapp.swr30.extension;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

/**
 * Supplies the label and icon of an extension. Subclasses read both through packageManager.
 */
public abstract class ExtensionSource {
    PackageManager packageManager;

    private ExtensionSource(PackageManager packageManager) {
        this.packageManager = packageManager;
    }

    /**
     * The byte argument is ignored. This is the constructor subclasses call.
     */
    ExtensionSource(PackageManager packageManager, byte unused) {
        this(packageManager);
    }

    /**
     * Gets a human readable label for the application.
     * @return The human readable name.
     */
    public abstract String getLabel();

    /**
     * Gets an icon for the application.
     * @return The icon.
     */
    public abstract Drawable getIcon();

}
