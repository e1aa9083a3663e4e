// Stands in for the platform's side of NotificationListenerService.cancelNotifications(String[]):
// the system cancels each key, as it does for cancelNotification(String). Robolectric's shadow
// covers the single-key call only.
package standin.platform;

import android.service.notification.NotificationListenerService;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNotificationListenerService;

@Implements(NotificationListenerService.class)
public class NotificationListenerShadow extends ShadowNotificationListenerService {

    @Implementation
    protected void cancelNotifications(String[] keys) {
        for (String key : keys) {
            cancelNotification(key);
        }
    }
}
