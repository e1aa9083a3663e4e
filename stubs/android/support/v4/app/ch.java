// Stand-in for the support library's NotificationCompatSideChannelService (obfuscated as
// android.support.v4.app.ch): a Service that other apps bind to post and cancel notifications
// here instead of in the status bar. The binder takes three one-way calls, each reading its
// arguments in the order of the matching method below.
package android.support.v4.app;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

public abstract class ch extends Service {

    private static final String ACTION_BIND_SIDE_CHANNEL = "android.support.BIND_NOTIFICATION_SIDE_CHANNEL";

    private static final String DESCRIPTOR = "android.support.v4.app.INotificationSideChannel";

    @Override
    public IBinder onBind(Intent intent) {
        if (!ACTION_BIND_SIDE_CHANNEL.equals(intent.getAction())) {
            return null;
        }
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                if (code < FIRST_CALL_TRANSACTION || code > FIRST_CALL_TRANSACTION + 2) {
                    return false;
                }
                data.enforceInterface(DESCRIPTOR);
                String packageName = data.readString();
                if (code == FIRST_CALL_TRANSACTION + 2) {
                    a(packageName);
                    return true;
                }
                int id = data.readInt();
                String tag = data.readString();
                if (code == FIRST_CALL_TRANSACTION) {
                    Notification notification = data.readInt() != 0
                            ? Notification.CREATOR.createFromParcel(data) : null;
                    a(packageName, id, tag, notification);
                } else {
                    a(packageName, id, tag);
                }
                return true;
            }
        };
    }

    /** notify */
    public abstract void a(String packageName, int id, String tag, Notification notification);

    /** cancel */
    public abstract void a(String packageName, int id, String tag);

    /** cancelAll */
    public abstract void a(String packageName);
}
