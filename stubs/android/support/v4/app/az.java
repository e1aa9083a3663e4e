// Stand-in for the support library's NotificationCompat statics under the obfuscated name
// android.support.v4.app.az; they answer as NotificationCompat does.
package android.support.v4.app;

import android.app.Notification;

public class az {

    /** getCategory */
    public static String b(Notification notification) {
        return NotificationCompat.getCategory(notification);
    }

    /** isGroupSummary */
    public static boolean e(Notification notification) {
        return NotificationCompat.isGroupSummary(notification);
    }
}
