/*
 * Discovers extension services and builds the list of available control descriptors. refresh
 * queries the package manager for services answering the bind intent, wraps each in an
 * ExtensionInfo and keeps the VALID and PENDING_PERMISSIONS ones. It then builds descriptors from
 * those services' items, followed by fixed built-in ones, and notifies listeners. Shared lists are
 * guarded by the instance lock, and callers receive copies. The constructor runs refresh, so the
 * lists are filled before any listener can be added.
 */
package com.velnenor.hostapp.swr30.extension;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.velnenor.hostapp.swr30.application.SettingsStore;
import com.velnenor.hostapp.swr30.extension.activitydetails.ActivityDetailsExtension;
import com.velnenor.hostapp.swr30.extension.lifebookmark.LifeBookmarkExtension;
import com.velnenor.hostapp.swr30.extension.notifications.NotificationExtension;
import com.velnenor.hostapp.swr30.extension.notifications.NotificationsExtension;

import java.util.ArrayList;
import java.util.List;

public class ExtensionManager implements ExtensionRegistry {

    private static final Class<?> LOG_TAG = ExtensionManager.class;

    private final Context context;

    private final PackageManager packageManager;

    private final String packageName;

    private final SettingsStore preferences;

    private ArrayList<ExtensionListener> listeners = new ArrayList<ExtensionListener>();

    private final ArrayList<ControlDescriptor> extensions = new ArrayList<ControlDescriptor>();

    private final ArrayList<ExtensionInfo> extensionServices = new ArrayList<ExtensionInfo>();

    /**
     * Rebuilt on each reload but kept out of the extensions list.
     */
    ActivityExtension defaultExtension;

    public ExtensionManager(Context context, SettingsStore preferences) {
        this.context = context;
        packageName = this.context.getPackageName();
        packageManager = this.context.getPackageManager();
        this.preferences = preferences;
        refresh();
    }

    /**
     * A service counts as monitoring status when any service of the same package answers the
     * connection-status intent. Services of this application get a ServiceSource, others an
     * ApplicationSource built from their application info, and a missing package skips the
     * service.
     */
    private synchronized void loadServices() {
        extensionServices.clear();
        if (context.getApplicationContext() != null) {

            // Holds the package of the last service that reached a state check, so only a service
            // directly following one from the same package is skipped: for A1, A2, B1 the A2 entry
            // is dropped, but for A1, B1, A2 it is kept. Services of this application are never
            // skipped this way.
            String lastPackageFound = null;

            List<ResolveInfo> extensionInfos = packageManager.queryIntentServices(new Intent(
                    "com.velnenor.smartwear.swr30.BIND"), PackageManager.GET_META_DATA);
            List<ResolveInfo> statusInfos = packageManager.queryIntentServices(new Intent(
                    "com.velnenor.smartwear.swr30.ACCESSORY_CONNECTION_STATUS"),
                    PackageManager.GET_META_DATA);
            for (ResolveInfo info : extensionInfos) {
                String currentPackage = info.serviceInfo.packageName;
                ExtensionSource source;

                boolean monitorsStatus = false;

                for (ResolveInfo statusInfo : statusInfos) {
                    if (statusInfo.serviceInfo.packageName.equals(currentPackage)) {
                        monitorsStatus = true;
                        break;
                    }
                }

                ExtensionInfo extensionInfo = null;

                try {
                    if (packageName.equals(currentPackage)) {
                        source = new ServiceSource(packageManager, info.serviceInfo);
                    } else {
                        source = new ApplicationSource(packageManager,
                                packageManager.getApplicationInfo(currentPackage, 0));
                    }
                    extensionInfo = ExtensionInfo.create(source, packageManager, preferences,
                            info.serviceInfo, monitorsStatus);
                } catch (PackageManager.NameNotFoundException e) {
                    continue;
                }

                if (extensionInfo == null) {
                    continue;

                } else if (currentPackage.equals(lastPackageFound)
                        && !currentPackage.equals(packageName)) {
                    // Only one extension service per package, except for this application
                    continue;

                } else if (extensionInfo.state == ExtensionState.VALID) {
                    extensionServices.add(extensionInfo);
                    lastPackageFound = currentPackage;
                } else if (extensionInfo.state == ExtensionState.PENDING_PERMISSIONS) {
                    extensionServices.add(extensionInfo);
                    lastPackageFound = currentPackage;
                } else {
                    // Services in any other state are dropped but still count as this package's
                    // one service.
                    lastPackageFound = currentPackage;
                }

            }
        }
    }

    private synchronized void loadExtensions() {
        extensions.clear();

        // Built from a snapshot of the services, so external items come first and the three
        // built-in descriptors come last.
        for (ExtensionInfo service : getServices()) {
            for (RemoteAppItem item : com.google.a.b.d.a(service.items)) {
                extensions.add(item);
            }
        }
        defaultExtension = NotificationsExtension.createInfo(context);
        extensions.add(NotificationExtension.createDefault(context));
        extensions.add(new LifeBookmarkExtension(context));
        extensions.add(new ActivityDetailsExtension(context));
    }

    private synchronized List<ExtensionInfo> getServices() {
        return new ArrayList<ExtensionInfo>(extensionServices);
    }

    @Override
    public final synchronized ControlDescriptor findExtension(String kind, String clazz) {
        // The first argument must equal the descriptor id and the second must equal getName().
        // Returns null when nothing matches.
        for (ControlDescriptor ext : getExtensions()) {
            if (ext.getName().equals(clazz) && ext.id.equals(kind)) {
                return ext;
            }
        }
        return null;
    }

    @Override
    public final ExtensionInfo findServiceByPackage(String packageName) {
        // Not synchronized itself, but it reads a copy taken under the lock; it returns the first
        // service whose component package matches, or null.
        for (ExtensionInfo info : getServices()) {
            if (info.componentName.getPackageName().equals(packageName)) {
                return info;
            }
        }
        return null;
    }

    @Override
    public final synchronized void refresh() {
        long start = System.currentTimeMillis();
        loadServices();
        loadExtensions();
        // Listeners are iterated over a copy, so one that adds or removes a listener inside
        // onChanged does not disturb the loop; null entries are skipped.
        for (ExtensionListener listener : new ArrayList<ExtensionListener>(listeners)) {
            if (listener != null) {
                listener.onChanged();
            }
        }
        long duration = System.currentTimeMillis() - start;
    }

    @Override
    public final synchronized void addListener(ExtensionListener listener) {
        listeners.add(listener);
    }

    @Override
    public final synchronized List<ControlDescriptor> getExtensions() {
        return new ArrayList<ControlDescriptor>(extensions);
    }

    @Override
    public final synchronized void removeListener(ExtensionListener listener) {
        listeners.remove(listener);
    }

    @Override
    public final void setManuallyApproved(String packageName, String service) {
        // Package and service names are joined with no separator: package com.example.app with
        // service Svc stores true under preference_extension_manually_approved followed by
        // com.example.appSvc.
        preferences.putBoolean("preference_extension_manually_approved" + packageName + service,
                true);
    }
}
