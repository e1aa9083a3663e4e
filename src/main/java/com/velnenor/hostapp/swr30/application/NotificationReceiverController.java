package com.velnenor.hostapp.swr30.application;

import android.content.Intent;
import android.content.IntentFilter;

import com.velnenor.hostapp.swr30.accessory.Accessory;
import com.velnenor.hostapp.swr30.accessory.AccessoryListener;
import com.velnenor.hostapp.swr30.notification.NotificationSync;
import com.velnenor.hostapp.swr30.notification.RefreshReceiver;
import com.velnenor.hostapp.swr30.notification.UpdateRunnable;

/**
 * A listener that starts notification syncing when the accessory connects and falls back to
 * listening for screen events when it disconnects.
 */
final class NotificationReceiverController implements AccessoryListener {

    final NotificationSync notificationSettings;
    final AppConstants owner;

    NotificationReceiverController(AppConstants owner, NotificationSync notificationSettings) {
        this.notificationSettings = notificationSettings;
        this.owner = owner;
    }

    /**
     * If the accessory connected, unregister the receiver.
     * <p/>
     * Then subscribe to extension and notification list events
     */
    @Override
    public final void onAccessoryConnected(Accessory accessory) {
        // While connected the screen-event receiver is unregistered and nulled.
        // onAccessoryDisconnected then creates or reuses one and registers it again.
        NotificationSync viewer = this.notificationSettings;
        if (viewer.receiver != null) {
            viewer.context.unregisterReceiver(viewer.receiver);
            viewer.receiver = null;
        }

        viewer.extensionManager.addObserver(viewer.extensionListener);
        viewer.notificationStore.addListener(viewer.listCallback);
        // Posted to the main handler, so the update runs on that handler's thread after this
        // callback returns.
        viewer.mainHandler.post(new UpdateRunnable(viewer));
    }

    @Override
    public final void onAccessoryDisconnected(Accessory accessory) {
        NotificationSync viewer = this.notificationSettings;
        // Forgets what was last sent to the accessory.
        viewer.lastSentData = null;

        viewer.extensionManager.removeObserver(viewer.extensionListener);
        viewer.notificationStore.removeListener(viewer.listCallback);

        // accessory disconnected => register a receiver for user present and screen off
        if (viewer.receiver == null) {
            // Reuses the existing receiver instance if one is still set.
            viewer.receiver = new RefreshReceiver(viewer);
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        // Only ACTION_USER_PRESENT and ACTION_SCREEN_OFF are received while disconnected.
        viewer.context.registerReceiver(viewer.receiver, filter);
    }
}
