package com.velnenor.hostapp.swr30.accessory.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import com.velnenor.hostapp.swr30.accessory.Accessory;
import com.velnenor.hostapp.swr30.accessory.AccessoryController;
import com.velnenor.hostapp.swr30.accessory.AccessoryListener;
import com.velnenor.hostapp.swr30.accessory.CompletionCallback;
import com.velnenor.hostapp.swr30.accessory.event.AccessoryStateListener;
import com.velnenor.hostapp.swr30.application.HourlyTimeSyncScheduler;
import com.velnenor.hostapp.swr30.application.SettingsStore;
import com.velnenor.smartwear.hostapp.locator.SystemServices;

/**
 * Background service keeping the accessory status notification up to date.
 * Serves as the entry point for most accessory-related activities.
 */
public class AccessoryService extends Service implements SharedPreferences.OnSharedPreferenceChangeListener,
        AccessoryListener, CompletionCallback {

    private static final Class<AccessoryService> SERVICE_CLASS = AccessoryService.class;

    private NotificationManager notificationManager;

    private HourlyTimeSyncScheduler stateTracker;

    private ServiceCallbacks callbacks = new AccessoryCallbacks(this);

    Accessory accessoryManager;

    private AccessoryController settings;

    private SettingsStore storage;

    /**
     * All status updates share notification id 666, the same id used for startForeground. While
     * "fota_started" is true the notification is cancelled instead of rebuilt.
     */
    final void updateNotification() {
        if (storage.getBoolean("fota_started", false)) {
            // Remove possible notification if FOTA has started. Any other notification updates
            // should be blocked as well during an FOTA
            notificationManager.cancel(666);
        } else {
            notificationManager.notify(666, AccessoryNotifications
                    .buildNotification(this, accessoryManager, settings));
        }
    }

    private final AccessoryStateListener eventListener = new ServiceEventListener(this);

    @Override
    public final void onSharedPreferenceChanged(final SharedPreferences preferences,
            final String key
    ) {
        // Only these two preference keys change what the notification shows. Other keys are
        // ignored.
        if (key.equals("fota_started")
                || key.equals("preference_stamina_mode_type")) {
            updateNotification();
        }
    }

    @Override
    public final void onComplete() {
        updateNotification();
    }

    @Override
    public final void onAccessoryConnected(final Accessory accessory) {
        stateTracker.start();
        // Id 666 matches updateNotification, so later updates replace this foreground notification
        // rather than adding a second one.
        startForeground(
                666,
                AccessoryNotifications.buildNotification(this, accessory, settings));
    }

    @Override
    public final void onAccessoryDisconnected(final Accessory accessory) {
        stateTracker.stop();

        // In stamina mode the service stays in the foreground after disconnecting. This matches
        // onCreate, which goes foreground in stamina mode.
        if (!settings.isStaminaModeOn()) {
            stopForeground(true);
        }

        updateNotification();
    }

    @Override
    public IBinder onBind(final Intent intent) {
        return  /// We do not want to bind to this service
                null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        notificationManager = (NotificationManager) getSystemService(
                Context.NOTIFICATION_SERVICE);

        accessoryManager = (Accessory) SystemServices.getSystemService(
                "ACCESSORY_SERVICE", this);

        accessoryManager.addAccessoryListener(this);

        settings = (AccessoryController) SystemServices.getSystemService(
                "ACCESSORY_SETTINGS_SERVICE", this);

        settings.addCompletionCallback(this);

        storage = (SettingsStore) SystemServices.getSystemService(
                "PERSISTENT_STORAGE_SERVICE", this);

        storage.registerListener(this);

        // Needs settings, so it must come after the ACCESSORY_SETTINGS_SERVICE lookup above.
        stateTracker = new HourlyTimeSyncScheduler(this, settings);

        accessoryManager.addListener(eventListener);

        callbacks.register(this);

        /// Check for stamina mode.
        if (settings.isStaminaModeOn()) {
            startForeground(
                    666,
                    AccessoryNotifications.buildNotification(this, accessoryManager, settings));
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removes every listener and callback that onCreate registered. Keep the two lists in step
        // when adding one.
        accessoryManager.removeListener(eventListener);
        settings.removeCompletionCallback(this);
        accessoryManager.removeAccessoryListener(this);
        storage.unregisterListener(this);
        callbacks.unregister(this);
    }

    /**
     * Nothing will be done in this service's {@link #onStartCommand(android.content.Intent, int, int)}
     * method. {@code START_STICKY} is returned which will make the system
     * recreate this service if killed.
     */
    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        return START_STICKY; /// Make sure the system recreates the service in case of death
    }

}
