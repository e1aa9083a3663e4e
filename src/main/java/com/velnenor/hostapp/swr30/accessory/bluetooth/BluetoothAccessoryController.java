/*
 * Drives one Bluetooth connection to a Swr30 accessory and keeps its identity in SettingsStore.
 * Each public operation becomes a task on the controller's WakeLockExecutor, and those package
 * tasks read and change the shared fields socket, socketOpen, reader, sender, messageQueue and
 * pendingAddress. Incoming messages go from onMessage to ProcessMessageTask, which dispatches them
 * or holds them while connecting. Outgoing ones go from sendRequest to SendTask and then to the
 * sender's own executor. connect has to run before close, because close unregisters the receiver
 * that connect registers.
 */
package com.velnenor.hostapp.swr30.accessory.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.text.TextUtils;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.accessory.AccessoryConnectionState;
import com.velnenor.hostapp.swr30.accessory.AbstractAccessory;
import com.velnenor.hostapp.swr30.accessory.BluetoothDeviceListener;
import com.velnenor.hostapp.swr30.accessory.BluetoothDeviceRegistry;
import com.velnenor.hostapp.swr30.accessory.OperationResultListener;
import com.velnenor.hostapp.swr30.accessory.Swr30DeviceDescriptor;
import com.velnenor.hostapp.swr30.accessory.event.AccessoryState;
import com.velnenor.hostapp.swr30.accessory.event.AccessoryStateListener;
import com.velnenor.hostapp.swr30.accessory.event.StateSource;
import com.velnenor.hostapp.swr30.application.SettingsStore;
import com.velnenor.hostapp.swr30.proto.Config;
import com.velnenor.smartwear.hostapp.util.AudioRouteMonitor;
import com.velnenor.smartwear.hostapp.util.WakeLockExecutor;

import java.io.IOException;
import java.io.OutputStream;
import java.util.LinkedList;
import java.util.Queue;

/**
 * An abstract class that represents an accessory. Such accessory can receive and send messages
 * through a BluetoothSocket as well as reporting and handling its connection state.
 */
public abstract class BluetoothAccessoryController extends AbstractAccessory
        implements BluetoothMessageListener, ConnectionListener, BluetoothDeviceListener {

    private static final Class<BluetoothAccessoryController> logClass =
            BluetoothAccessoryController.class;

    /**
     * Only tells CONNECTED from CONNECTING while socketOpen is true; closeSocket resets it to
     * false.
     */
    protected boolean connected;

    /**
     * The bluetooth socket to read and write on.
     */
    BluetoothSocket socket;

    /**
     * Set by SocketConnectTask when it adopts a socket and cleared by closeSocket; while it is
     * false, getConnectionState reports DISCONNECTED and ConnectAddressTask may dial.
     */
    boolean socketOpen;

    /**
     * Reads incoming messages from the socket.
     */
    MessageReader reader;

    /**
     * For sending messages.
     */
    MessageSender sender;

    /**
     * Set by setPendingAddress and used at most once by PairingCheckTask, which then clears it.
     */
    String pendingAddress;

    /**
     * Incoming messages held until they can be dispatched, capped at 100 entries.
     */
    final Queue<Config> messageQueue = new LinkedList<>();

    /**
     * Used to create executors, start and stop AccessoryService, register the adapter-state
     * receiver and read the about_not_available text.
     */
    final Context context;

    private final StateSource stateController;

    /**
     * Runs the controller's tasks.
     */
    final WakeLockExecutor executor;

    /**
     * Holds the address, name, sha1, software version and hardware version under the
     * preference_device_ keys; clearSavedDevice removes all five.
     */
    public final SettingsStore settings;

    /**
     * ConnectAddressTask dials through its client and the service tasks start its server; it is
     * stopped once SocketConnectTask has built the reader and sender, and on shutdown.
     */
    final BluetoothConnector receiverHolder;

    /**
     * StartServiceTask registers it for adapter state changes and ShutdownTask unregisters it.
     */
    final ReceiverHolder stateReceiver;

    /**
     * The registry this controller registers with for Bluetooth device events.
     */
    BluetoothDeviceRegistry deviceRegistry;

    /**
     * Only builds the executor and both helpers, passing this to each; nothing is registered or
     * started until connect.
     */
    public BluetoothAccessoryController(Context context,
                                        SettingsStore settings, StateSource stateController,
                                        BluetoothDeviceRegistry deviceRegistry) {
        this.context = context;
        this.stateController = stateController;
        this.executor = WakeLockExecutor.create(this.context, "BluetoothAccessoryController");
        this.settings = settings;
        this.receiverHolder = new BluetoothConnector(this);
        this.stateReceiver = new ReceiverHolder(this);
        this.deviceRegistry = deviceRegistry;
    }

    @Override
    public final void connect() {
        executor.execute(new StartServiceTask(this));
    }

    @Override
    public void onMessage(Config message) {
        // Moves the work onto the executor, where ProcessMessageTask uses messageQueue alongside
        // the other tasks.
        executor.execute(new ProcessMessageTask(this, message));
    }

    @Override
    public void onDisconnected() {
        // Only notifies listeners; socket cleanup happens on the onDisconnect path, through
        // ReconnectTask.
        notifyAccessoryDisconnected();
    }

    /**
     * A bond still in progress changes nothing; only the bonded and unbonded events touch the
     * saved address.
     */
    @Override
    public final void onDeviceBonding(BluetoothDevice device) {

    }

    @Override
    public final void onDeviceBonded(BluetoothDevice device) {
        new StringBuilder("New accessory bonded. Hooking up with this one: ")
                .append(device.getAddress());
        // Only the address is replaced; the other stored details stay until SocketConnectTask sees
        // a different address or the device is unbonded.
        saveAddress(device.getAddress());
    }

    @Override
    public final String getAddress() {
        // connectSavedDevice treats this fallback text the same as having no saved address.
        return settings.getString("preference_device_address", R.string.about_not_available);
    }

    @Override
    public final String getFirmwareSha1() {
        return settings.getString("preference_device_sha1", R.string.about_not_available);
    }

    @Override
    public final String getFirmwareVersion() {
        return settings.getString("preference_device_software_version", R.string.about_not_available);
    }

    @Override
    public final String getDeviceName() {
        return settings.getString("preference_device_name", R.string.about_not_available);
    }

    /**
     * Example: socketOpen true with connected false gives CONNECTING, and socketOpen false gives
     * DISCONNECTED whatever connected holds.
     */
    @Override
    public final int getConnectionState() {
        int state = AccessoryConnectionState.DISCONNECTED;
        if (socketOpen) {
            state = connected ? AccessoryConnectionState.CONNECTED : AccessoryConnectionState.CONNECTING;
        }
        return state;
    }

    /**
     * ProcessMessageTask calls this after it has stored new device info.
     */
    public void onDeviceInfoUpdated() {
        startTask();
    }

    public final void startTask() {
        executor.execute(new StartTask(this));
    }

    /**
     * While CONNECTING, only handshake replies, handshake confirms and options pass; in any other
     * state, DISCONNECTED included, every message passes.
     */
    boolean shouldProcess(Config message) {
        return getConnectionState() != AccessoryConnectionState.CONNECTING ||
                message.hasHandshakeReply() || message.hasHandshakeConfirm() || message.hasOptions();
    }

    /**
     * Dispatches every queued message that can be processed now.
     */
    void flushMessageQueue() {
        Object[] objects = {messageQueue.size()};
        // A message that still fails shouldProcess is dropped, not queued again, so draining while
        // CONNECTING loses it.
        while (!messageQueue.isEmpty()) {
            Config message = messageQueue.poll();
            if (shouldProcess(message)) {
                dispatchMessage(message);
            }
        }
    }

    /**
     * Sends what waited for the start: the incoming messages queued while connecting.
     */
    void sendStart() {
        // Held messages are dispatched only once the state has left CONNECTING.
        flushMessageQueue();
    }

    void scheduleStopService() {
        executor.execute(new StopServiceTask(this));
    }

    /**
     * Starts the server and service again, then checks for a pending address after a second.
     */
    void scheduleReconnect() {
        // EnsureServiceTask is queued now and PairingCheckTask 1000 ms later; that check either
        // bonds pendingAddress or falls back to reconnect.
        executor.execute(new EnsureServiceTask(this));
        executor.schedule(new PairingCheckTask(this), 1000);
    }

    @Override
    public final void reconnect() {
        // A new monitor is made on each call; ConnectionResultListener stops it once the headset
        // state settles.
        AudioRouteMonitor monitor = new AudioRouteMonitor(
                context, new Swr30DeviceDescriptor());

        int headsetState = monitor.getProfileState();

        // Wait for a transitional headset state to settle before connecting.
        if (headsetState == BluetoothProfile.STATE_CONNECTING
                || headsetState == BluetoothProfile.STATE_DISCONNECTING) {

            // On CONNECTED or DISCONNECTED the listener removes itself, stops the monitor and then
            // calls connectSavedDevice.
            ConnectionResultListener connectionListener = new ConnectionResultListener(this,
                    monitor);

            monitor.headsetStateListeners.addListener(connectionListener);
            monitor.updatePolling();
            monitor.start();
        } else {
            // Stable headset states connect right away.
            connectSavedDevice();
        }
    }

    void connectSavedDevice() {
        String address = settings.getString("preference_device_address", R.string.about_not_available);
        // An empty address or the not-available text means no device is saved, so nothing is
        // dialed.
        if (!TextUtils.isEmpty(address) && !address.equals(context.getString(
                R.string.about_not_available))) {
            executor.execute(new ConnectAddressTask(this, address));
        }
    }

    @Override
    public final void setPendingAddress(String address) {
        // PairingCheckTask uses this once; a later call made before that check replaces the
        // earlier address.
        pendingAddress = address;
    }

    /**
     * @param message the message to write.
     */
    @Override
    public final void writeMessage(Config message) {
        // With no listener, a rejected or failed write goes unreported.
        sendRequest(message, null);
    }

    @Override
    public final void close() {
        executor.execute(new ShutdownTask(this));
    }

    /**
     * Will reset and reconnect.
     */
    @Override
    public final void resetAccessory() {
        // Runs through RestartTask the same close-and-restart steps that onDisconnect runs.
        executor.execute(new RestartTask(this));
    }

    @Override
    public final void onDisconnect() {
        executor.execute(new ReconnectTask(this));
    }

    /**
     * Called when a socket has been connected and the bluetooth device defined.
     * @param socket The socket that was connected
     */
    @Override
    public void onSocketConnected(BluetoothSocket socket) {
        executor.execute(new SocketConnectTask(this, socket));
    }

    @Override
    public final void onDeviceUnbonded(BluetoothDevice device) {
        // Matches the saved address without regard to case; unbonding any other device leaves the
        // settings alone.
        if (getAddress().equalsIgnoreCase(device.getAddress())) {
            new StringBuilder("Accessory unpaired, remove it: ").append(device.getAddress());
            clearSavedDevice();
        }
    }

    /**
     * Add a listener for state changes.
     * @param listener which will be notified on active state changes.
     */
    @Override
    public final void addListener(AccessoryStateListener listener) {
        stateController.addListener(listener);
    }

    /**
     * Removes a listener listening for state changes.
     * @param listener for state changes to remove.
     */
    @Override
    public final void removeListener(AccessoryStateListener listener) {
        stateController.removeListener(listener);
    }

    @Override
    public final AccessoryState getState() {
        return stateController.getState();
    }

    @Override
    public final void sendRequest(final Config message, final OperationResultListener listener) {
        // Whether the message may go out is decided when SendTask runs, by the connection state at
        // that moment.
        executor.execute(new SendTask(this, message, listener));
    }

    void saveAddress(String address) {
        settings.putString("preference_device_address", address);
    }

    /**
     * Afterwards the getters fall back to about_not_available, and connectSavedDevice has nothing
     * to dial.
     */
    void clearSavedDevice() {
        settings.remove("preference_device_address");
        settings.remove("preference_device_sha1");
        settings.remove("preference_device_software_version");
        settings.remove("preference_device_hardware_version");
        settings.remove("preference_device_name");
    }

    /**
     * The listener is cleared first so nothing more reaches the controller; stopped ends the
     * MessageReadTask loop at its next check, and quitSafely lets the looper exit once its current
     * work is done.
     */
    final void closeReader() {
        if (reader != null) {
            reader.listener = null;
            reader.stopped = true;
            if (reader.thread != null && reader.thread.isAlive()) {
                reader.thread.quitSafely();
                reader.thread = null;
            }
            reader.reading = false;
            reader = null;
        }
    }

    /**
     * Queued messages belong to the old link, so they are discarded together with the connected
     * flag.
     */
    final void closeSocket() {
        connected = false;
        messageQueue.clear();

        closeReader();

        if (socket != null) {
            socketOpen = false;
            // The field is cleared before closing, so an IOException from close still leaves the
            // controller without the old socket.
            BluetoothSocket oldSocket = socket;
            socket = null;
            try {
                OutputStream stream = oldSocket.getOutputStream();
                if (stream != null) {
                    stream.close();
                }
                oldSocket.close();
            } catch (IOException e) {
            }
            // Disconnect is announced only when a socket was held, even if closing it failed, so a
            // second call notifies nobody.
            notifyAccessoryDisconnected();
        }
    }
}
