package com.velnenor.hostapp.swr30.accessory;

import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.velnenor.hostapp.swr30.accessory.bluetooth.BluetoothAccessoryController;
import com.velnenor.hostapp.swr30.accessory.event.AccessoryStateController;
import com.velnenor.hostapp.swr30.application.SettingsStore;
import com.velnenor.hostapp.swr30.firmware.FirmwareStatusListener;
import com.velnenor.hostapp.swr30.firmware.FirmwareStatusTracker;
import com.velnenor.hostapp.swr30.firmware.FirmwareUpdateService;
import com.velnenor.hostapp.swr30.proto.Config;
import com.velnenor.hostapp.swr30.proto.Empty;
import com.velnenor.hostapp.swr30.proto.EmptyBuilder;
import com.velnenor.hostapp.swr30.utils.IntentFilters;

import java.util.Arrays;

/**
 * Extends {@link BluetoothAccessoryController} in order to perform Swr30 specific logic
 */
public class Swr30Accessory extends BluetoothAccessoryController {

    private static final Class clazz = Swr30Accessory.class;
    private final FirmwareStatusListener firmwareListener = new FirmwareStatusHandler(this);
    private final FirmwareStatusTracker firmwareController;
    private final BadStateWatchdog badStateWatchdog;
    /**
     * Package-private so FirmwareStatusHandler and ResumeAfterBatteryListener can add listeners to
     * it.
     */
    final AccessoryStateController accessoryManager;
    private final String[] supportedSha1s = new String[]{
            "b6ddc6a55c3955dac65a0c31188a8cd745a2100d",
            "3f21514493337ca96e1c6945899b952f21995f05",
            "2dc0289db538ee8c5fa69de5700000c9ce240caa"
    };

    /**
     * Creates a new instance of Swr30Accessory
     * @param context the context
     * @param prefs the settings store
     * @param accessoryManager the accessory manager
     * @param firmwareManager the firmware manager
     * @param registry the Bluetooth device registry
     */
    public Swr30Accessory(
            Context context,
            SettingsStore prefs,
            AccessoryStateController accessoryManager,
            FirmwareStatusTracker firmwareManager,
            BluetoothDeviceRegistry registry
    ) {
        super(context, prefs, accessoryManager, registry);
        this.firmwareController = firmwareManager;
        this.accessoryManager = accessoryManager;
        this.badStateWatchdog = new BadStateWatchdog(this);
    }

    /**
     * Probes a supported device for a bad state before requesting a firmware update;
     * any other device requests the update directly.
     */
    @Override
    public final void onDeviceInfoUpdated() {
        // Both must hold: a stored device SHA-1 preference whose value is found in supportedSha1s.
        // Otherwise the probe is skipped.
        boolean supported = settings.contains("preference_device_sha1") &&
                Arrays.asList(supportedSha1s).contains(getFirmwareSha1());
        if (supported) {
            // The callback is set before the timeout is posted, so an early battery config or the
            // timeout always finds it.
            badStateWatchdog.pendingCallback = new BadStateListener(this);
            // Removes any earlier timeout, so only one probe timer is pending at a time.
            badStateWatchdog.cancelTimeout();
            // 30000 ms is 30 s. If no battery config arrives by then, TimeoutTask reports
            // BAD_STATE_DETECTED to the callback.
            badStateWatchdog.handler.postDelayed(
                    badStateWatchdog.timeoutTask,
                    30000L
            );
            Empty request = EmptyBuilder.buildPartial();
            // Verifies the message is initialized before it is sent
            boolean initialized = true;
            byte memoized = request.memoizedIsInitialized;
            if (memoized != -1) {
                if (memoized != 1) {
                    initialized = false;
                }
            } else {
                request.memoizedIsInitialized = 1;
            }
            if (!initialized) {
                throw new com.google.c.q();
            }
            Config config = Config.newBuilder().setEmpty(request).build();
            // Written immediately instead of through sendRequest, so no result listener is
            // involved. The probe's outcome comes only from the watchdog.
            badStateWatchdog.accessory.writeMessage(config);
        } else {
            // A device that fails the check goes straight to the firmware update request.
            requestFirmwareUpdate();
        }
    }

    /**
     * Registers for firmware status changes and requests an automatic firmware update.
     */
    final void requestFirmwareUpdate() {
        // This runs again on every battery retry and after a clean probe. Each run registers the
        // listener and receiver again and starts the service.
        this.firmwareController.listeners.addListener(this.firmwareListener);
        Context context = this.firmwareController.context;
        IntentFilter filter = IntentFilters.createIntentFilter(new String[]{"action_automatic_fota_skipped",
                "action_battery_low", "action_battery_unknown", "action_upload_failed"});
        LocalBroadcastManager.getInstance(context).registerReceiver(this.firmwareController.receiver, filter);
        context.startService(new Intent(context, FirmwareUpdateService.class)
                .setAction("action_automatic_update_request"));
    }

    @Override
    public final void onSocketConnected(BluetoothSocket socket) {
        // The base class handles the socket first; only then is the manager told the accessory is
        // connected.
        super.onSocketConnected(socket);
        accessoryManager.onAccessoryConnected(this);
    }

    @Override
    public final void onMessage(Config message) {
        // The watchdog sees each message before the base class dispatches it.
        badStateWatchdog.onMessage(message);
        super.onMessage(message);
    }

    @Override
    public final void onDisconnected() {
        // The timeout is cancelled and the callback cleared, so a disconnect never leads to a
        // later bad-state result.
        accessoryManager.onAccessoryDisconnected(this);
        badStateWatchdog.cancelTimeout();
        badStateWatchdog.pendingCallback = null;
        super.onDisconnected();
    }

}
