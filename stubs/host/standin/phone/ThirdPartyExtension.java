// Stands in for a third-party extension app installed on the phone (Robolectric's package
// manager knows only the app under test): a package whose one service answers the extension
// BIND action with a configuration meta-data resource, built on the extension SDK's
// ExtensionService, and which requests permissions that the phone granted or not. Its resources
// are the app's own (the configuration XML is one of the app's res/xml files). Like the phone,
// installing and uninstalling announce the package change (PACKAGE_ADDED / PACKAGE_REMOVED) to
// the receivers whose manifest filter takes it (Robolectric registers manifest receivers by their
// actions only, so a broadcast carrying a package: URI would reach none of them), and binding the
// service hands its binder (as BoundServices does for the app's own services).
package standin.phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Bundle;

import com.velnenor.smartwear.extension.ExtensionService;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.Map;

public final class ThirdPartyExtension {

    public static final String BIND = "com.velnenor.smartwear.swr30.BIND";

    private final Application app;

    private final String packageName;

    private final ServiceController<ExtensionService> service;

    private ThirdPartyExtension(Application app, String packageName,
            ServiceController<ExtensionService> service) {
        this.app = app;
        this.packageName = packageName;
        this.service = service;
    }

    /**
     * Installs the package with a service ".ExtensionService" (label = the package name, the
     * app's launcher icon) configured by the XML resource; each requested permission maps to
     * whether the phone granted it. PACKAGE_ADDED is sent.
     */
    public static ThirdPartyExtension install(Context context, String packageName,
            int configurationXml, Map<String, Boolean> requestedPermissions) {
        Application app = (Application) context.getApplicationContext();
        ApplicationInfo application = new ApplicationInfo();
        application.packageName = packageName;
        application.nonLocalizedLabel = packageName;
        application.icon = app.getApplicationInfo().icon;
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = application;
        info.requestedPermissions = requestedPermissions.keySet().toArray(new String[0]);
        info.requestedPermissionsFlags = new int[info.requestedPermissions.length];
        for (int i = 0; i < info.requestedPermissions.length; i++) {
            if (requestedPermissions.get(info.requestedPermissions[i])) {
                info.requestedPermissionsFlags[i] = PackageInfo.REQUESTED_PERMISSION_GRANTED;
            }
        }
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.installPackage(info);
        ComponentName component = new ComponentName(packageName, packageName + ".ExtensionService");
        ServiceInfo serviceInfo = packages.addServiceIfNotPresent(component);
        serviceInfo.exported = true;
        serviceInfo.metaData = new Bundle();
        serviceInfo.metaData.putInt("com.velnenor.smartwear.swr30.configuration", configurationXml);
        packages.addIntentFilterForService(component, new IntentFilter(BIND));
        ShadowPackageManager.resources.put(packageName, app.getResources());

        Intent bind = new Intent(BIND).setComponent(component);
        ServiceController<ExtensionService> service =
                Robolectric.buildService(ExtensionService.class, bind).create();
        shadowOf(app).setComponentNameAndServiceForBindService(component, service.get().onBind(bind));
        ThirdPartyExtension extension = new ThirdPartyExtension(app, packageName, service);
        extension.announce(Intent.ACTION_PACKAGE_ADDED);
        return extension;
    }

    /** Removes the package and sends PACKAGE_REMOVED; its service is destroyed. */
    public void uninstall() {
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        ComponentName component = new ComponentName(packageName, packageName + ".ExtensionService");
        packages.clearIntentFilterForService(component);
        packages.removeService(component);
        packages.removePackage(packageName);
        ShadowPackageManager.resources.remove(packageName);
        announce(Intent.ACTION_PACKAGE_REMOVED);
        service.unbind().destroy();
    }

    private void announce(String action) {
        Intent change = new Intent(action, Uri.fromParts("package", packageName, null));
        for (ResolveInfo receiver : app.getPackageManager().queryBroadcastReceivers(change, 0)) {
            app.sendBroadcast(new Intent(change).setClassName(receiver.activityInfo.packageName,
                    receiver.activityInfo.name));
        }
    }
}
