// Stands in for the phone's service binding: under Robolectric, Context.bindService only hands
// the ServiceConnection the binder registered for the bound component. Like a phone binding a
// service, this creates each of the app's services that answer an action (onCreate), asks it
// for its binder (onBind) and registers that binder for the service's component; close()
// unbinds and destroys them (onUnbind, onDestroy).
package standin.phone;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

public final class BoundServices {

    private final List<ServiceController<? extends Service>> created = new ArrayList<>();

    private BoundServices() {
    }

    /** Serves every service of the app that answers the action to the app's bindService calls. */
    public static BoundServices serve(Context context, String action) {
        Context app = context.getApplicationContext();
        BoundServices services = new BoundServices();
        Intent query = new Intent(action).setPackage(app.getPackageName());
        for (ResolveInfo info : app.getPackageManager().queryIntentServices(query, 0)) {
            ServiceInfo service = info.serviceInfo;
            ComponentName component = new ComponentName(service.packageName, service.name);
            Intent intent = new Intent(action).setComponent(component);
            ServiceController<? extends Service> controller =
                    Robolectric.buildService(StartedServices.serviceClass(service.name), intent).create();
            services.created.add(controller);
            Shadows.shadowOf((android.app.Application) app).setComponentNameAndServiceForBindService(
                    component, controller.get().onBind(intent));
        }
        return services;
    }

    /** The created instance of a service class, or null. */
    public <T extends Service> T get(Class<T> type) {
        for (ServiceController<? extends Service> controller : created) {
            if (type.isInstance(controller.get())) {
                return type.cast(controller.get());
            }
        }
        return null;
    }

    /** Unbinds and destroys the created services. */
    public void close() {
        for (ServiceController<? extends Service> controller : created) {
            controller.unbind().destroy();
        }
        created.clear();
    }
}
