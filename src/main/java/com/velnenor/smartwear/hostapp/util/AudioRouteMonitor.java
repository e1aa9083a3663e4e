/*
 * Works out where phone audio is going and reports changes to listeners. detectRoute checks for a
 * wired headset first, then asks the Bluetooth headset proxy for connected devices and uses the
 * matcher to tell this app's headset from other ones. Once start has been called and either
 * notifier has a listener, a Timer runs RoutePollTask every second; that task compares the result
 * with currentRoute and connectionState and notifies only on a change. Adding listeners does not
 * start polling by itself, so updatePolling must be called after listeners are added or removed.
 */
package com.velnenor.smartwear.hostapp.util;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;

import java.util.List;
import java.util.Timer;

/**
 * Monitor class for the audio route.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class AudioRouteMonitor {
    private static final Class<?> logTag = AudioRouteMonitor.class;
    public final Notifier<Integer> headsetStateListeners = new Notifier<>();
    public final Notifier<AudioRoute> routeListeners = new Notifier<>();
    private final BluetoothAdapter bluetoothAdapter;
    private final AudioManager audioManager;
    /**
     * Receives the headset proxy asynchronously; until onServiceConnected runs, its headset is
     * null and detectRoute reports PHONE_SPEAKERS.
     */
    private final HeadsetServiceListener serviceListener = new HeadsetServiceListener();
    private final Context context;
    private final HeadsetDeviceMatcher matcher;
    /**
     * These two fields are package-private so RoutePollTask can compare and update them; with
     * these starting values, the first poll notifies only if the route is not PHONE_SPEAKERS or
     * the headset is not disconnected.
     */
    AudioRoute currentRoute = AudioRoute.PHONE_SPEAKERS;
    int connectionState = BluetoothHeadset.STATE_DISCONNECTED;
    private boolean started;
    private Timer pollTimer;

    public AudioRouteMonitor(Context context, HeadsetDeviceMatcher matcher) {
        this.context = context;
        this.matcher = matcher;

        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        BluetoothManager btManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = btManager.getAdapter();
        // The proxy is not returned here; Android delivers it later to serviceListener.
        bluetoothAdapter.getProfileProxy(context, serviceListener, BluetoothProfile.HEADSET);
    }

    private void cancelPoll() {
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer = null;
        }
    }

    /**
     * Calling start again does nothing, and it returns true in every case.
     */
    public final boolean start() {
        if (!this.started) {
            this.started = true;
            updatePolling();
        }

        return true;
    }

    /**
     * The last route and state are kept, so after a restart only differences from those values are
     * reported.
     */
    public final void stop() {
        this.cancelPoll();
        this.started = false;
    }

    /**
     * The checks run in a fixed order: a stopped monitor reports PHONE_SPEAKERS, and a wired
     * headset wins over any Bluetooth device.
     */
    public final AudioRoute detectRoute() {
        AudioRoute route;

        if (!this.started) {
            route = AudioRoute.PHONE_SPEAKERS;
        } else if (audioManager.isWiredHeadsetOn()) {
            route = AudioRoute.WIRE;
        } else {
            BluetoothHeadset headset = this.serviceListener.headset;

            if (headset == null) {
                // Headset service not connected yet
                route = AudioRoute.PHONE_SPEAKERS;
            } else {
                List<BluetoothDevice> routes = headset.getConnectedDevices();

                if (routes == null) {
                    route = AudioRoute.PHONE_SPEAKERS;
                } else {
                    // The first matching device returns OUR_HEADSET at once; otherwise any
                    // connected device gives OTHER_HEADSET. For example, devices [A unmatched, B
                    // matched] give OUR_HEADSET, [A] gives OTHER_HEADSET and an empty list gives
                    // PHONE_SPEAKERS.
                    boolean third = false;

                    for (BluetoothDevice d : routes) {
                        if (matcher.matchesDevice(d)) {
                            route = AudioRoute.OUR_HEADSET;
                            return route;
                        }

                        third = true;
                    }

                    if (third) {
                        route = AudioRoute.OTHER_HEADSET;
                    } else {
                        route = AudioRoute.PHONE_SPEAKERS;
                    }
                }
            }
        }

        return route;
    }

    /**
     * Reads the adapter-wide state of the headset profile directly, whether or not the monitor is
     * started.
     */
    public final int getProfileState() {
        return bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET);
    }

    public final void updatePolling() {
        // Because && binds tighter than ||, polling stops when both notifiers are empty, or when
        // the monitor is not started.
        if (!this.routeListeners.hasListeners() && !this.headsetStateListeners.hasListeners() || !this.started) {
            this.cancelPoll();
        } else {
            // The old timer is cancelled first so that only one runs; the new task first fires
            // after 1000 ms and then every 1000 ms.
            this.cancelPoll();
            pollTimer = new Timer();
            pollTimer.schedule(new RoutePollTask(this), 1000L, 1000L);
        }
    }
}
