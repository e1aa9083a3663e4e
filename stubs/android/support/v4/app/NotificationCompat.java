// Stand-in for the support library's NotificationCompat (also used under the obfuscated name
// android.support.v4.app.az): reads compat fields of a platform Notification.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;

public class NotificationCompat {

    public static String getCategory(Notification notification) {
        return notification.category;
    }

    public static boolean isGroupSummary(Notification notification) {
        return (notification.flags & Notification.FLAG_GROUP_SUMMARY) != 0;
    }

    /** Stand-in for NotificationCompat.Action; the same type as android.support.v4.app.ba. */
    public static class Action extends ba {

        public Action(int icon, CharSequence title, PendingIntent actionIntent) {
            super(icon, title, actionIntent);
        }
    }
}
