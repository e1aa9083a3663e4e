package com.velnenor.hostapp.swr30.extension;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;

import com.velnenor.hostapp.swr30.accessory.Accessory;
import com.velnenor.hostapp.swr30.accessory.AccessoryController;
import com.velnenor.hostapp.swr30.accessory.AccessoryListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Listens for accessory connection changes and forwards them to the visible extensions.
 */
public class ExtensionNotifier implements AccessoryListener {

    private static final Class<ExtensionNotifier> TAG = ExtensionNotifier.class;

    private final ExtensionRegistry serviceList;
    private final AccessoryController accessoryManager;
    private final ScreenManager extensions;
    private final Context context;

    /**
     * @param context
     *            The context that initiated Extension.
     * @param accessoryManager
     *            the manager that signals that an accessory has connected or disconnected.
     * @param serviceList
     *            information about all plug-ins on the platform.
     * @param extensions
     *            information about all active extensions on the platform.
     */
    public ExtensionNotifier(Context context, AccessoryController accessoryManager, ExtensionRegistry serviceList,
            ScreenManager extensions) {
        this.context = context;
        this.accessoryManager = accessoryManager;
        this.serviceList = serviceList;
        this.extensions = extensions;
    }

    @Override
    public final void onAccessoryConnected(Accessory accessory) {
        // 1 and 0 go to each extension as accessory_connection_status.
        notifyExtensions(1, accessory.getAddress());

    }

    @Override
    public final void onAccessoryDisconnected(Accessory accessory) {
        notifyExtensions(0, accessory.getAddress());

    }

    /**
     * Binds to extensions and sends the connection status. Once the status is
     * sent, the binder is unbound.
     *
     * @param status
     *            1 if connected, 0 if disconnected.
     * @param address
     *            The address of the accessory.
     */
    private void notifyExtensions(int status, String address) {
        // A new binder for each notification. Each connection unbinds itself once its status is
        // sent.
        ServiceBinder binder = ServiceBinderFactory.create(context);
        ScreenManager im = extensions;

        // A set, so an extension with several visible screens is bound and notified only once.
        HashSet<ComponentName> names = new HashSet<ComponentName>();

        for (int i = 0; i < im.getScreenCount(); i++) {
            if (im.getScreen(i).getDescriptor().visible) {
                names.add(im.getScreen(i).getComponentName());
            }
        }

        List<ComponentName> serviceNames = new ArrayList<ComponentName>(
                names);
        for (ComponentName componentName : serviceNames) {
            // One connection per extension, since each carries the status and unbinds only itself.
            ServiceConnection conn = new ExtensionConnection(this, status, address, binder);
            // The bind result is ignored, so an extension that cannot be bound is simply not
            // notified.
            binder.bind(conn, componentName);
        }
    }
}
