// Stand-in for the support library's NotificationManagerCompat (obfuscated as
// android.support.v4.app.cj): posts through the platform NotificationManager.
package android.support.v4.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

public class cj {

    private final NotificationManager manager;

    private cj(Context context) {
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** from(context) */
    public static cj a(Context context) {
        return new cj(context);
    }

    /** notify */
    public void a(int id, Notification notification) {
        manager.notify(id, notification);
    }
}
