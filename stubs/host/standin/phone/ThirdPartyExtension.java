// Stands in for a third-party extension app installed on the phone (Robolectric's package
// manager knows only the app under test): a package whose one service answers the extension
// BIND action with a configuration meta-data resource, built on the extension SDK's
// ExtensionService, and which requests permissions that the phone granted or not. Its resources
// are the app's own (the configuration XML is one of the app's res/xml files). Like the phone,
// installing and uninstalling announce the package change (PACKAGE_ADDED / PACKAGE_REMOVED) to
// the receivers whose manifest filter takes it (Robolectric registers manifest receivers by their
// actions only, so a broadcast carrying a package: URI would reach none of them), and binding the
// service hands its binder (as BoundServices does for the app's own services). The extension's
// messenger keeps each message the host sends it before handing it on to the service, and the
// extension can send a message to the host over the reply messenger, as its control would.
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
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.velnenor.smartwear.extension.ExtensionService;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ThirdPartyExtension {

    public static final String BIND = "com.velnenor.smartwear.swr30.BIND";

    public static final String CONNECTION_STATUS = "com.velnenor.smartwear.swr30.ACCESSORY_CONNECTION_STATUS";

    private final Application app;

    private final String packageName;

    private final ServiceController<ExtensionService> service;

    private final Recorder messenger;

    private ThirdPartyExtension(Application app, String packageName,
            ServiceController<ExtensionService> service, Recorder messenger) {
        this.app = app;
        this.packageName = packageName;
        this.service = service;
        this.messenger = messenger;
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
        Recorder messenger = new Recorder(service.get().onBind(bind));
        shadowOf(app).setComponentNameAndServiceForBindService(component, new Messenger(messenger).getBinder());
        ThirdPartyExtension extension = new ThirdPartyExtension(app, packageName, service, messenger);
        extension.announce(Intent.ACTION_PACKAGE_ADDED);
        return extension;
    }

    /** The package also answers the accessory connection status action. */
    public ThirdPartyExtension watchConnectionStatus() {
        shadowOf(app.getPackageManager()).addIntentFilterForService(
                new ComponentName(packageName, packageName + ".ExtensionService"),
                new IntentFilter(CONNECTION_STATUS));
        return this;
    }

    /** The bundles of the messages of that type the host sent the extension, in order. */
    public List<Bundle> received(int what) {
        List<Bundle> bundles = new ArrayList<>();
        for (Message message : messenger.received) {
            if (message.what == what) {
                bundles.add((Bundle) message.obj);
            }
        }
        return bundles;
    }

    /** Sends a message to the host over the reply messenger of the host's last request. */
    public void send(int what, Bundle data) {
        try {
            messenger.host.send(Message.obtain(null, what, data));
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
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

    /** Keeps each message from the host, then hands it to the extension's own messenger. */
    private static final class Recorder extends Handler {

        final List<Message> received = new CopyOnWriteArrayList<>();

        final Messenger extension;

        volatile Messenger host;

        Recorder(IBinder extension) {
            super(Looper.getMainLooper());
            this.extension = new Messenger(extension);
        }

        @Override
        public void handleMessage(Message message) {
            received.add(Message.obtain(message));
            if (message.replyTo != null) {
                host = message.replyTo;
            }
            try {
                extension.send(Message.obtain(message));
            } catch (RemoteException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
