/*
 * Receives notification events and routes them to the NotificationRepository obtained in onCreate.
 * Posts become NotificationEntry records keyed by package, id and tag, and removals use that same
 * key or the whole package. onStartCommand handles the block, dismiss and open-on-phone actions
 * sent as intents, then stops itself and returns START_NOT_STICKY so it is not recreated after
 * being killed unless new intents arrive.
 */
package com.velnenor.hostapp.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.support.v4.app.ch;

import com.velnenor.smartwear.hostapp.locator.SystemServices;

public class AndroidSideChannelNotificationsListenerService extends ch {

    @SuppressWarnings("unused")
    private static final Class<AndroidSideChannelNotificationsListenerService> serviceClass = AndroidSideChannelNotificationsListenerService.class;

    private NotificationRepository notifier;

    @Override
    public void onCreate() {
        super.onCreate();

        // notifier must be set here, before onStartCommand or any notification callback reads it.
        notifier = (NotificationRepository) SystemServices.getSystemService("NOTIFICATION_SERVICE", this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Perform the requested action, then stop the service.
        String action = intent.getAction();
        if ("action_block".equals(action)) {
            String packageName = intent.getStringExtra("extra_package");
            notifier.removeSelectedPackage(packageName);
        } else if ("action_dismiss".equals(action)) {
            String entryKey = intent.getStringExtra("extra_key");
            notifier.removeNotification(entryKey);
        } else if ("action_open_on_phone".equals(action)) {
            PendingIntent contentIntent = (PendingIntent) intent.getParcelableExtra("extra_content_intent");
            if (contentIntent != null) {
                try {
                    // Sends the notification's own content intent with code 0 and no fill-in
                    // intent; a cancelled PendingIntent is ignored.
                    contentIntent.send(this,
                            0,
                            null);
                } catch (PendingIntent.CanceledException e) {
                }
            }
        }
        stopSelf();
        return START_NOT_STICKY;
    }

    @Override
    public final void a(String packageName) {
        notifier.removePackageNotifications(packageName);

    }

    @Override
    public final void a(String packageName, int id, String tag) {
        // Builds the same key used when posting, so a removal matches the entry created for that
        // package, id and tag.
        notifier.removeNotification(NotificationEntry.buildKey(packageName, id, tag));
    }

    @Override
    public final void a(String packageName, int id, String tag, Notification notification) {
        notifier.postNotification(new NotificationEntry(packageName, tag, id, NotificationEntry.buildKey(packageName, id, tag), notification, true, getClass(), true));
    }

}
