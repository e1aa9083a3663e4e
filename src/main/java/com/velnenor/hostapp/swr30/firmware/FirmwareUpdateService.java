/*
 * An Android service that checks whether an automatic firmware update can start and reports state
 * by broadcasting intents. onCreate fetches the settings, accessory and firmware source services
 * and builds the notification and FotaManager, and onStartCommand dispatches on the intent action.
 * startUpdateIfNeeded runs checks that each throw a distinct exception, and its catch blocks turn
 * these into a stored flag, a broadcast or a delayed retry. The last broadcast other than the skip
 * action is kept so a later report request can replay it.
 */
package com.velnenor.hostapp.swr30.firmware;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;

import com.velnenor.hostapp.swr30.accessory.Accessory;
import com.velnenor.hostapp.swr30.accessory.AccessoryConnectionState;
import com.velnenor.hostapp.swr30.accessory.event.AccessoryState;
import com.velnenor.hostapp.swr30.accessory.event.AccessoryStateListener;
import com.velnenor.hostapp.swr30.application.SettingsStore;
import com.velnenor.hostapp.swr30.proto.CallRange;
import com.velnenor.hostapp.swr30.proto.Config;
import com.velnenor.hostapp.swr30.utils.IntentFilters;
import com.velnenor.smartwear.hostapp.locator.SystemServices;

public class FirmwareUpdateService extends Service {

    private static final Class<FirmwareUpdateService> TAG = FirmwareUpdateService.class;
    /**
     * Static, so the message survives from one service instance to the next; the
     * action_report_last_message request replays it.
     */
    private static Intent lastMessage;
    private FotaNotification notification;
    private FirmwareStateObserver stateObserver;
    SettingsStore persistentStorage;
    Accessory accessoryService;
    private final Handler handler = new Handler();
    /**
     * Posted 120000 ms (two minutes) after the accessory state reports not connected;
     * cancelTimeout removes it.
     */
    private final Runnable timeoutRunnable = new BatteryUnknownTask(this);
    FotaManager fotaManager;
    /**
     * Added to the accessory service only on the not-connected path of startUpdateIfNeeded.
     */
    private final AccessoryStateListener accessoryListener = new AccessoryStatusListener(this);

    private boolean serviceStarted;

    @Override
    public void onCreate() {
        super.onCreate();
        persistentStorage = (SettingsStore) SystemServices.getSystemService("PERSISTENT_STORAGE_SERVICE", this);
        accessoryService = (Accessory) SystemServices.getSystemService("ACCESSORY_SERVICE", this);
        notification = new FotaNotification(this);
        FotaNotification notification = this.notification;
        IntentFilter filter = IntentFilters.createIntentFilter(new String[] {
                "action_update_progress",
                "action_upload_failed",
                "action_update_complete" });
        android.support.v4.a.k.a(this).a(notification.receiver, filter);
        FirmwareSource firmwareSource = (FirmwareSource) SystemServices.getSystemService("FIRMWARE_REPOSITORY_SERVICE", this);
        fotaManager = new FotaManager(this, accessoryService, firmwareSource);
        stateObserver = new ServiceStateObserver(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        fotaManager.stop();
        FotaNotification notification = this.notification;
        android.support.v4.a.k.a(this).a(notification.receiver);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void broadcastIntent(Intent intent) {
        String action = intent.getAction();
        // The skip action is broadcast but not stored, so a replay shows the last real progress or
        // failure instead.
        if (!"action_automatic_fota_skipped".equals(action)) {
            lastMessage = intent;
        }
        android.support.v4.a.k.a(this).a(intent);
    }

    final void sendProgress(FirmwareStateEvent progress) {
        sendProgress(progress.state, progress.progress);
    }

    static void reportAction(FirmwareUpdateService service, String action) {
        service.sendAction(action);
    }

    final void sendProgress(FirmwareState state, int progress) {
        Intent intent = new Intent("action_update_progress");
        intent.putExtra("extra_fota_state", state);
        intent.putExtra("extra_fota_progress", progress);
        broadcastIntent(intent);
    }

    void sendAction(String action) {
        broadcastIntent(new Intent(action));
    }

    /**
     * Returns true when the checks pass or when it waits for a connection, and false after a low
     * battery or any other caught FirmwareUpdateException. A catch clause for a subtype must come
     * before one for its supertype, so keep the catch order.
     */
    final boolean startUpdateIfNeeded() {
        boolean started = true;
        try {
            // Clears the low-battery flag before the checks, so only a fresh low reading in the
            // catch below sets it again.
            this.persistentStorage.putBoolean("fota_battery_low", false);
            FirmwareStateObserver serviceObserver = this.stateObserver;
            FotaManager manager = this.fotaManager;
            if (manager.state != FirmwareState.IDLE) {
                throw new FirmwareDownloadException();
            }
            if (manager.accessory.getConnectionState() == AccessoryConnectionState.DISCONNECTED) {
                throw new FirmwareTimeoutException();
            }
            // Once FotaManager.setActive has run, as the manual request does, the version and hash
            // checks are skipped.
            if (!FotaManager.isActive()) {
                String currentVersion = manager.accessory.getFirmwareVersion();
                if (currentVersion.equalsIgnoreCase(manager.notAvailableText)
                        || currentVersion.equalsIgnoreCase("private")) {
                    throw new FirmwareStateException();
                }
                if (manager.buildChecker.isPrivateBuild()) {
                    throw new FirmwareInstallException();
                }
                String hash1 = manager.firmwareSource.openFirmware().sha1;
                String hash2 = manager.accessory.getFirmwareSha1();
                Object[] values = new Object[] {
                        hash1, hash2 };
                // A case-insensitive match of the image sha1 with getFirmwareSha1() ends the
                // attempt. A null on either side, or the unavailable text, lets it continue.
                if (hash1 != null && hash2 != null
                        && !hash2.equalsIgnoreCase(manager.notAvailableText)
                        && hash1.equalsIgnoreCase(hash2)) {
                    throw new FirmwareBatteryException();
                }
            }
            AccessoryState status = manager.accessory.getState();
            if (!status.isConnected()) {
                throw new FirmwareConnectionException();
            }
            // A level of 19 fails only while not charging; 20 or above passes either way.
            if (!status.isCharging() && status.getLevel() < 20) {
                throw new FirmwareVerifyException();
            }
            manager.stateDispatcher.addListener(serviceObserver);
            FirmwareUpdater updater = manager.updater;
            StateObserver observer = manager.stateObserver;
            // The second check after setState(STARTED) decides whether the Config request is sent.
            if (!updater.isTaskRunning()) {
                updater.stateDispatcher.addListener(new UpdaterStateObserver(updater));
                updater.stateDispatcher.addListener(observer);
                updater.setState(FotaState.STARTED);
                if (!updater.isTaskRunning()) {
                    CallRange callRange = CallRange.newBuilder().setEnd(0).setStart(0).build();
                    // A freshly built message holds -1 here, so this path stores 1 and goes on;
                    // the throw runs only if the field already held something other than -1 or 1.
                    byte isinit = callRange.memoizedIsInitialized;
                    if (isinit != -1) {
                        isinit = isinit == 1 ? (byte) 1 : (byte) 0;
                    } else {
                        callRange.memoizedIsInitialized = 1;
                        isinit = 1;
                    }
                    if (isinit == 0) {
                        throw new com.google.c.q();
                    }
                    Config config = Config.newBuilder().setCallRange(callRange).build();
                    updater.accessory.sendRequest(config, new AckListener(updater));
                    return started;
                }
            }
            return started;
        } catch (FirmwareVerifyException exception) {
            this.persistentStorage.putBoolean("fota_battery_low", true);
            sendAction("action_battery_low");
        } catch (FirmwareConnectionException exception2) {
            // Any pending timeout is removed before a new one is posted, so at most one is queued;
            // started is still true here.
            this.accessoryService.addListener(this.accessoryListener);
            cancelTimeout();
            this.handler.postDelayed(this.timeoutRunnable, 120000L);
            return started;
        } catch (FirmwareUpdateException exception3) {
            sendAction("action_automatic_fota_skipped");
        }
        return false;
    }

    final void cancelTimeout() {
        this.handler.removeCallbacks(this.timeoutRunnable);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Android passes a null intent when it recreates a sticky service, so the service just
        // marks itself started.
        if (intent == null) {
            this.serviceStarted = true;
        } else {
            String action = intent.getAction();
            // While the stored fota_started flag is true, every request only resends the current
            // state and progress and keeps the service running.
            if (this.persistentStorage.getBoolean("fota_started", false)) {
                sendProgress(this.fotaManager.state, this.fotaManager.progress);
                this.serviceStarted = true;
            } else {
                if ("action_manual_update_request".equals(action)) {
                    // The manual path marks FotaManager active and resets the accessory, then
                    // stops the service without starting an update here.
                    FotaManager.setActive();
                    this.accessoryService.resetAccessory();
                } else if ("action_automatic_update_request".equals(action)) {
                    if (startUpdateIfNeeded()) {
                        this.serviceStarted = true;
                        // 1 is the value of START_STICKY.
                        return 1;
                    }
                } else if ("action_report_last_message".equals(action)
                        && lastMessage != null) {
                    broadcastIntent(lastMessage);
                }
                // Every branch that does not return above, including unknown actions, stops the
                // service.
                return stopServiceSafely();
            }
        }
        return START_STICKY;
    }

    /**
     * Returns START_NOT_STICKY, so Android does not recreate the stopped service.
     */
    final int stopServiceSafely() {
        stopSelf();
        // Reset after stopSelf so onStartCommand's bookkeeping matches the stop.
        this.serviceStarted = false;
        return START_NOT_STICKY;
    }
}
