/*
 * Reacts to package broadcasts about other apps. A full removal drops the package's screens and
 * its notification selection. Clearing the package's data drops only its screens, and a fresh
 * install adds the package to the notification selection. The extension registry is then refreshed
 * for every broadcast that gets past the early checks. For PACKAGE_REPLACED the refreshed
 * descriptor for the package is then looked up. Screens whose descriptor name is unchanged get the
 * new descriptor and a reset, and a renamed or missing descriptor removes all of the package's
 * screens.
 */
package com.velnenor.hostapp.swr30.extension.installation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.velnenor.hostapp.notification.NotificationRepository;
import com.velnenor.hostapp.swr30.extension.ControlDescriptor;
import com.velnenor.hostapp.swr30.extension.ControlScreen;
import com.velnenor.hostapp.swr30.extension.ExtensionRegistry;
import com.velnenor.hostapp.swr30.extension.ScreenManager;
import com.velnenor.smartwear.hostapp.locator.SystemServices;

/**
 * Receiver of packaging updates.
 */
public class ExtensionPackagingReceiver extends BroadcastReceiver {

    private static final Class<ExtensionPackagingReceiver> selfClass = ExtensionPackagingReceiver.class;

    /**
     * Remove all screens of a package from screen manager.
     *
     * @param resourceId
     *            package name to remove
     */
    private static void unregisterPackage(final ScreenManager screenManager, final String resourceId) {
        screenManager.removeScreensOfPackage(resourceId);
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        if (action == null) {
            return;
        }
        Uri packageURI = intent.getData();
        if (packageURI == null) {
            return;
        }
        // For package broadcasts the data URI is of the form package:com.example.app, so the
        // scheme-specific part is the package name.
        String resourceId = packageURI.getEncodedSchemeSpecificPart();
        // Broadcasts about this app itself are ignored.
        if (context.getPackageName().equalsIgnoreCase(resourceId)) {
            return;
        }
        ExtensionRegistry registry = (ExtensionRegistry) SystemServices.getSystemService("EXTENSION_MANAGER_SERVICE", context);
        ScreenManager screenManager = (ScreenManager) SystemServices.getSystemService("SCREEN_CONTROLLER_SERVICE", context);
        NotificationRepository notificationRepository = (NotificationRepository) SystemServices.getSystemService("NOTIFICATION_SERVICE", context);

        // True when the removal or add is one half of an update. Such removals keep the screens
        // and the selection, and such adds do not select the package again.
        final boolean alreadyPresent = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);

        if ("android.intent.action.PACKAGE_REMOVED".equals(action)) {
            if (!alreadyPresent) {
                unregisterPackage(screenManager, resourceId);
                notificationRepository.removeSelectedPackage(resourceId);
            }
        } else if ("android.intent.action.PACKAGE_DATA_CLEARED".equals(action)) {
            unregisterPackage(screenManager, resourceId);
        } else if ("android.intent.action.PACKAGE_ADDED".equals(action) && !alreadyPresent) {
            notificationRepository.addSelectedPackage(resourceId);
        }
        // This runs before the PACKAGE_REPLACED branch so that the descriptor lookup below sees
        // the updated package.
        registry.refresh();

        if ("android.intent.action.PACKAGE_REPLACED".equals(action)) {
            if (TextUtils.isEmpty(resourceId)) {
                return;
            }

            ControlDescriptor descriptorForPackage = getControlDescriptorForPackageName(resourceId, registry);
            if (descriptorForPackage != null) {
                for (ControlScreen controlScreen : screenManager.screens) {
                    // if the descriptor name changed, remove the package's screens, otherwise update the screen's descriptor
                    if (controlScreen.getPackageName().equals(resourceId)) {
                        if (controlScreen.getDescriptor().getName().equals(descriptorForPackage.getName())) {
                            controlScreen.updateDescriptor(descriptorForPackage);
                            screenManager.postReset(controlScreen);
                        } else {
                            screenManager.removeScreensOfPackage(resourceId);
                            // All of the package's screens are gone at this point, so the loop
                            // stops instead of carrying on over the changed list.
                            return;
                        }
                    }
                }
            } else {
                screenManager.removeScreensOfPackage(resourceId);
            }

        }
    }

    /**
     * Scans every registered descriptor and keeps the last one whose id equals the package name.
     * Returns null when none matches.
     */
    private ControlDescriptor getControlDescriptorForPackageName(final String packageName, final ExtensionRegistry registry) {
        ControlDescriptor descriptor = null;
        for (ControlDescriptor control : registry.getExtensions()) {
            if (control.id.equals(packageName)) {
                descriptor = control;
            }
        }
        return descriptor;
    }
}
