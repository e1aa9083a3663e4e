/*
 * Keeps the accessory's view of the host's screens in step. A status message goes out on connect
 * and whenever a new screen list is accepted. A license info message replaces the known app ids
 * and queues a ScreenSyncTask on a wake-lock executor. Watch face updates queue AppListSyncTask
 * runs on the same executor. Both task types read this object's link, screen list, renderer and
 * app ids.
 */
package com.velnenor.hostapp.swr30.application;

import android.content.Context;

import com.velnenor.hostapp.swr30.accessory.Accessory;
import com.velnenor.hostapp.swr30.accessory.AccessoryListener;
import com.velnenor.hostapp.swr30.accessory.MessageListener;
import com.velnenor.hostapp.swr30.extension.ControlScreen;
import com.velnenor.hostapp.swr30.extension.ControllerCallback;
import com.velnenor.hostapp.swr30.extension.ScreenManager;
import com.velnenor.hostapp.swr30.widget.WidgetRenderer;
import com.velnenor.hostapp.swr30.proto.Config;
import com.velnenor.hostapp.swr30.proto.IdList;
import com.velnenor.hostapp.swr30.proto.ItemList;
import com.velnenor.hostapp.swr30.proto.ItemListBuilder;
import com.velnenor.hostapp.swr30.proto.PlayerConfigBuilder;
import com.velnenor.hostapp.widget.UpdateListener;
import com.velnenor.hostapp.widget.WatchFaceUpdate;
import com.velnenor.hostapp.widget.WatchFaceUpdater;
import com.velnenor.smartwear.hostapp.util.WakeLockExecutor;
import com.velnenor.smartwear.hostapp.preferences.PreferenceStore;

import java.util.ArrayList;
import java.util.EmptyStackException;
import java.util.List;

public class ScreenSynchronizer implements AccessoryListener, MessageListener, ControllerCallback, UpdateListener {

    private static final Class<ScreenSynchronizer> ownClass = ScreenSynchronizer.class;
    private final WakeLockExecutor executor;
    ScreenManager screenList;
    final WidgetRenderer previewConfig;
    /**
     * Holds the ids from the accessory's last license info. The list is replaced whole on each
     * such message rather than edited in place.
     */
    private ArrayList<Long> appIds = new ArrayList<>();
    private final PreferenceStore preferences;
    final Accessory accessoryLink;

    public ScreenSynchronizer(Context context, Accessory accessory,
                              ScreenManager screenManager, WatchFaceUpdater watchFaceUpdater, PreferenceStore preferences) {
        this.accessoryLink = accessory;
        executor = WakeLockExecutor.create(context, "ScreenSynchronizer");
        this.screenList = screenManager;
        previewConfig = new WidgetRenderer(context);
        this.preferences = preferences;
        watchFaceUpdater.listeners.add(this);
    }

    final void fillScreenSettings(PlayerConfigBuilder message, ControlScreen screen) {
        message.setPriority(screen.getOrder());
        // The two microphone preferences feed the shuffle and muted fields, defaulting to false
        // and true when unset.
        message.setShuffle(preferences.getBoolean("mic_speech_enhancement", false));
        message.setMuted(preferences.getBoolean("mic_aec", true));
    }

    boolean containsAppId(long appId) {
        // The long is boxed for the lookup, so it matches stored ids by value.
        return appIds.contains(appId);
    }

    @Override
    public final void onAccessoryConnected(Accessory accessory) {
        sendStatus();
    }

    @Override
    public final void onAccessoryDisconnected(Accessory accessory) {
        ScreenManager screenManager = screenList;
        try {
            // Clear the flag and notify with the screen on top of the stack
            screenManager.initialized = false;
            // If the stack is empty, current() throws and the pause is skipped, but initialized
            // has already been cleared.
            screenManager.postPause(screenManager.stack.current());

        } catch (EmptyStackException ignored) {
            // No screen on stack, ignore
        }
    }

    @Override
    public final void accept(ScreenManager screenList) {
        this.screenList = screenList;
        sendStatus();
    }

    @Override
    public final void onMessage(Config message) {
        if (message.hasLicenseInfo()) {
            IdList licensedIds = message.licenseInfo_;
            ArrayList<Long> licensedAppIds = new ArrayList<>();
            // The result has one entry per value, and a value with no long at the same index gets
            // 0: 3 values and 2 longs give [l0, l1, 0].
            for (int i = 0; i < licensedIds.values.size(); i++) {
                licensedAppIds.add(licensedIds.longValues.size() > i ? licensedIds.longValues.get(i).longValue() : 0L);
            }

            new StringBuilder("Received new app list of size: ").append(licensedAppIds.size()).append(", starting sync");
            appIds = licensedAppIds;

            // Received new app list, synchronize screens
            if (screenList != null) {
                ScreenManager screens = screenList;
                executor.execute(new ScreenSyncTask(this, screens));
            }
        }
    }

    @Override
    public final void onUpdate(List<WatchFaceUpdate> updates) {
        // The task reads the list later on the executor thread, not at call time.
        executor.execute(new AppListSyncTask(this, updates));
    }

    private void sendStatus() {
        ItemListBuilder notifyBuilder = ItemList.newBuilder();
        // The item list is sent empty, with no items or numbers.
        ItemList notifyOnceInfo = notifyBuilder.buildPartial();

        // Verify the message is initialized before sending it
        boolean initialized = true;
        byte state = notifyOnceInfo.memoizedIsInitialized;
        if (state != -1) {
            if (state != 1) {
                initialized = false;
            }
        } else {
            notifyOnceInfo.memoizedIsInitialized = 1;
        }
        if (!initialized) {
            throw new com.google.c.q();
        }

        accessoryLink.writeMessage(Config.newBuilder().setNotifyInfo(notifyOnceInfo).build());
    }
}
