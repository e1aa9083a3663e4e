package com.velnenor.hostapp.swr30.firmware;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.bf;

import com.velnenor.hostapp.swr30.R;

/**
 * Firmware update notifications.
 * <p>
 * This class handles notifications for the firmware update process. It is used as part of the
 * firmware update service.
 */
public class FotaNotification {

    private static final Class<FotaNotification> logTag = FotaNotification.class;

    final Service service;
    private final Resources resources;

    /**
     * Builder of the status notification.
     */
    final bf builder;

    /**
     * The latest intent that this notification received.
     */
    Intent lastIntent;

    /**
     * The receiver that handles all events related to the notification.
     */
    BroadcastReceiver receiver = new NotificationReceiver(this);

    /**
     * Creates the notification builder.
     *
     * @param service the service that shows this notification.
     */
    public FotaNotification(Service service) {
        resources = service.getResources();
        builder = new bf(service);
        this.service = service;

        // Title, icon and category of the notification.
        builder.a(resolveText(R.string.firmware_update_notification_title))
                .a(R.drawable.icon_updating)
                .w = "status";
    }

    private CharSequence resolveText(int key) {
        return resources.getString(key);
    }

    final void updateNotification() {
        // Passing false leaves the notification visible while the service leaves the foreground;
        // notify with the same id 667 then replaces it.
        service.stopForeground(false);
        ((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).notify(667, builder.a());
    }

    /**
     * Cancels the notification if it is currently visible.
     *
     * @param context context to use when interacting with the OS
     */
    public static void cancelNotification(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(667);
    }

    /**
     * Updates the notification from a received firmware update broadcast.
     */
    static void handleBroadcast(FotaNotification notification, Intent intent) {
        // Stored first, so the latest broadcast is kept even when its action matches none of the
        // cases below.
        notification.lastIntent = intent;
        bf builder = notification.builder;
        Service service = notification.service;
        // Tapping the notification reopens FotaActivity with the action and extras of the latest
        // broadcast.
        Intent activityIntent = new Intent(service, FotaActivity.class);
        if (notification.lastIntent != null) {
            activityIntent.setAction(notification.lastIntent.getAction());
            Bundle extras = notification.lastIntent.getExtras();

            if (extras != null) {
                activityIntent.putExtras(extras);
            }
        }
        activityIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        builder.d = PendingIntent.getActivity(service, 0, activityIntent, 0x10000000);
        notification.builder.a(true);

        String action = intent.getAction();
        if ("action_update_progress".equals(action)) {

            Bundle extras = intent.getExtras();
            // A progress broadcast without extras changes nothing here, but the notification is
            // still reposted in the foreground.
            if (extras != null) {
                FirmwareState state = (FirmwareState) extras.getSerializable("extra_fota_state");
                int progress = extras.getInt("extra_fota_progress", 0);
                // States other than these two keep the previous text.
                if (state == FirmwareState.FIRMWARE_UPLOAD_IN_PROGRESS) {
                    notification.builder.b(notification.resolveText(R.string.firmware_update_notification_update));
                    notification.builder.a(100, progress, false);
                } else if (state == FirmwareState.FIRMWARE_UPLOADED_WAITING_FOR_VERIFICATION) {
                    notification.builder.b(notification.resolveText(R.string.firmware_update_notification_verify));
                    notification.builder.a(0, 0, true);
                }
                notification.builder.a(false);
            }
        } else if ("action_update_complete".equals(action)) {
            // Complete and failed return early, so the service ends up out of the foreground
            // instead of being reposted there.
            notification.builder.a(0, 0, false);
            notification.builder.b(notification.resolveText(R.string.firmware_update_notification_done));
            notification.updateNotification();
            return;
        } else if ("action_upload_failed".equals(action)) {
            notification.builder.b(notification.resolveText(R.string.firmware_update_notification_fail));
            notification.builder.a(0, 0, false);
            notification.updateNotification();
            return;
        }
        // Any other action, including an unknown one, puts the service in the foreground under id
        // 667.
        notification.service.startForeground(667, notification.builder.a());
    }
}
