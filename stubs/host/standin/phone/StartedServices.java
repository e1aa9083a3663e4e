// Stands in for the phone's service manager: under Robolectric, Context.startService and
// stopService only record the intent, so this runs the app's recorded service intents the way a
// phone would (create once, onStartCommand per start, onDestroy after stopService or stopSelf,
// unless the system holds it bound).
package standin.phone;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class StartedServices {

    private static final Map<Context, StartedServices> BY_APP = new WeakHashMap<>();

    private final Application app;

    private final Map<String, ServiceController<? extends Service>> running = new HashMap<>();

    private final Set<String> bound = new HashSet<>();

    private int startId;

    private StartedServices(Application app) {
        this.app = app;
    }

    /** The one runner of this application (each test has its own application). */
    public static synchronized StartedServices of(Context context) {
        Application app = (Application) context.getApplicationContext();
        StartedServices services = BY_APP.get(app);
        if (services == null) {
            services = new StartedServices(app);
            BY_APP.put(app, services);
        }
        return services;
    }

    /** Runs the starts, then the stops, recorded since the last call. Call on the main thread. */
    public synchronized void run() {
        ShadowApplication shadow = Shadows.shadowOf(app);
        Intent intent;
        while ((intent = shadow.getNextStartedService()) != null) {
            String name = className(intent);
            if (name == null) {
                continue;
            }
            ServiceController<? extends Service> controller = running.get(name);
            if (controller == null) {
                controller = Robolectric.buildService(serviceClass(name), intent).create();
                running.put(name, controller);
            }
            controller.withIntent(intent).startCommand(0, ++startId);
            if (Shadows.shadowOf(controller.get()).isStoppedBySelf()) {
                destroy(name);
            }
        }
        while ((intent = shadow.getNextStoppedService()) != null) {
            String name = className(intent);
            if (name != null) {
                destroy(name);
            }
        }
    }

    /**
     * The system binds a service (as it binds the notification listener once access is granted):
     * one instance is created and bound; starts go to it, and it stays after stopSelf or
     * stopService while bound.
     */
    public synchronized <T extends Service> T bind(Class<T> type) {
        ServiceController<T> controller = Robolectric.buildService(type, new Intent(app, type))
                .create().bind();
        running.put(type.getName(), controller);
        bound.add(type.getName());
        return controller.get();
    }

    /** The running instance of a service class, or null. */
    public synchronized <T extends Service> T get(Class<T> type) {
        ServiceController<? extends Service> controller = running.get(type.getName());
        return controller == null ? null : type.cast(controller.get());
    }

    private void destroy(String name) {
        if (bound.contains(name)) {
            return;
        }
        ServiceController<? extends Service> controller = running.remove(name);
        if (controller != null) {
            controller.destroy();
        }
    }

    private String className(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null || !app.getPackageName().equals(component.getPackageName())) {
            return null;
        }
        return component.getClassName();
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Service> serviceClass(String name) {
        try {
            return (Class<? extends Service>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("manifest service not found: " + name, e);
        }
    }
}
