package com.velnenor.hostapp.swr30.extension;

import android.os.Bundle;
import android.os.Message;

import com.velnenor.hostapp.swr30.accessory.event.AccessoryState;
import com.velnenor.hostapp.swr30.proto.AppSection;

/**
 * Represents a Control plug-in's UI on the accessory and contains control state information.
 *
 */
public class ExtensionScreen extends ControlScreen implements ConnectionListener {

    private static final Class<ExtensionScreen> TAG = ExtensionScreen.class;

    /**
     * Replaced in the constructor. DEFAULT only covers construction before that.
     */
    private ExtensionServiceConnection connection = ExtensionServiceConnection.DEFAULT;

    /**
     * Listeners for connection and message events of this screen.
     */
    protected ListenerRegistry listeners = new ListenerRegistry();

    /**
     * Constructor
     *
     * @param item
     *            The extension
     * @param binder
     *            The handler to use for connections to the control extension.
     * @param id
     *            The id of this screen.
     */
    public ExtensionScreen(RemoteAppItem item, ServiceBinder binder, ScreenId id) {
        super(id, item);
        final ExtensionMessageHandler handler = new ExtensionMessageHandler();
        // Messages from the extension reach this screen's listeners through MessageDispatcher.
        handler.listener = new MessageDispatcher(this);
        connection = new ExtensionServiceConnection(handler, binder);
        connection.listener = this;
    }

    /**
     * Messages keep array order. When not connected they wait in a PendingMessages listener until
     * onStart, and any connection change drops them.
     */
    private void queueOrSendMessages(Message... mm) {
        if (connection.connected) {
            for (Message m : mm) {
                sendMessage(m);
            }
                // Sending restarts the timeout only while ACTIVE.
                flushPending();
        } else {
            addListener(new PendingMessages(this, mm));
            connectIfNeeded();
        }
    }

    private void sendSimpleMessage(int what) {
        // sendMessage casts obj to a Bundle and adds to it, so every message needs a Bundle.
        Message m = Message.obtain(null, what, new Bundle());
        sendMessage(m);
    }

    private void connectIfNeeded() {
        // bind is tried every time. Listeners hear of it only when binding failed and connection says
        // it has failed for good.
        if (!connection.bind(getComponentName()) && connection.bindFailed) {
            // Binding has failed for good, so listeners are told right away.
            listeners.dispatchState(this, connection);
        } else {
            (new Object[1])[0] = getTitle();
        }
    }

    /**
     * Resets the connection timeout. Does nothing if the ExtensionScreen is not in Active state.
     */
    final void flushPending() {
        if (state == ScreenState.ACTIVE) {
            connection.resetTimeout();
        }
    }

    /**
     * Registers the Extension with the framework.
     *
     *
     * @param messageType
     *            the accessory connection status.
     * @param address
     *            The accessory's address.
     */
    @Override
    public final void onMessage(int messageType, String address) {
        final Bundle data = new Bundle();
        data.putInt("accessory_connection_status", messageType);
        data.putString("accessory_bluetooth_address", address);

        // Registration goes first, then 12, 21 and 19, whether sent now or after connecting.
        Message registration = Message.obtain(null, 2,
                data);
        Message obtain = Message.obtain(null, 12,
                new Bundle());
        Message sendFrameBufferRestartAction = Message.obtain(null,
                21, new Bundle());
        Message startAction = Message.obtain(null, 19,
                new Bundle());

        queueOrSendMessages(registration, obtain, sendFrameBufferRestartAction, startAction);
    }

    final void sendMessage(Message m) {
        // Only REMOTE_APP and NOTIFICATIONS screens send; other types drop the message. A
        // non-Bundle obj throws ClassCastException.
        if (getKey().type == AppSection.REMOTE_APP
                || getKey().type == AppSection.NOTIFICATIONS) {

            final Bundle data = (Bundle) m.obj;
            data.putString("control_instance_id", String.valueOf(getKey().toInt()));
            data.putString("control_name", getTitle());
            connection.send(m);
        } else {
            (new Object[1])[0] = getKey().toString();
        }
    }

    /**
     * Sends an onAccessoryEvent with the battery values.
     */
    @Override
    public final void onAccessoryEvent(AccessoryState accessoryState) {
        // send battery event
        if (accessoryState.isConnected()) {
            Bundle data = new Bundle();
            data.putBoolean("battery_is_charging", accessoryState.isCharging());
            // The key is spelled with a capital L. Keys are matched exactly, so the spelling must
            // stay.
            data.putInt("battery_Level", accessoryState.getLevel());

            Message m = Message.obtain(null, 11, data);
            sendMessage(m);
        }
    }

    /**
     * Sends an onKey event to the service.
     *
     * @param keyType
     *            To determine if it is a Volume key or button.
     */
    @Override
    public final void onKeyEvent(KeyType keyType, PressType pressType) {
        int key;
        // Only volume keys are forwarded, as 0 for up and 1 for down. The press type is not sent.
        switch (keyType) {
            case KEY_VOL_UP:
                key = 0;
                break;
            case KEY_VOL_DOWN:
                key = 1;
                break;
            default:
                return;
        }

        Bundle data = new Bundle();
        data.putInt("key_event", key);
        data.putLong("timestamp", System.currentTimeMillis());

        Message m = Message.obtain(null, 18, data);
        sendMessage(m);
    }

    @Override
    public final void onGesture(ClickType gesture) {
        // Only single clicks are forwarded.
        if (gesture == ClickType.SINGLE) {

            Bundle data = new Bundle();
            data.putLong("timestamp", System.currentTimeMillis());

            Message m = Message.obtain(null, 9, data);
            sendMessage(m);
        }
    }

    public final void addListener(ExtensionEventListener listener) {
        listeners.listeners.add(listener);
    }

    public final void removeListener(ExtensionEventListener listener) {
        listeners.listeners.remove(listener);
    }

    @Override
    public final void onVisible() {
        super.onVisible();
        // Shown: connects, or tells onConnected again if already connected, which starts the extension.
        connectIfNeeded();
    }

    /**
     * Connected.
     */
    @Override
    public final void onConnected() {
        if (state != ScreenState.DESTROYED) {
            // ACTIVE only restarts the timeout. PAUSED sends 4, 21 and 19 again. DESTROYED sends
            // nothing, but listeners still get onStart.
            if (state == ScreenState.ACTIVE) {
                flushPending();
            } else if (state == ScreenState.PAUSED) {
                sendSimpleMessage(4);
                sendSimpleMessage(21);
                sendSimpleMessage(19);
            }
        }
        // The copy-on-write list lets PendingMessages remove itself during onStart.
        for (ExtensionEventListener listener : listeners.listeners) {
            listener.onStart();
        }
    }

    @Override
    public final void onDisconnected() {
        // onDestroy runs only when not ACTIVE. Listeners are told either way, which drops any
        // PendingMessages.
        if (state != ScreenState.ACTIVE) {
            onDestroy();
        }
        listeners.dispatchState(this, connection);
    }

    /**
     * Paused.
     */
    @Override
    public final void onPaused() {
        super.onPaused();
        sendSimpleMessage(3);
        (new Object[1])[0] = getTitle();
        activeIcon = null;
        activeIconHash = 0;
    }

    /**
     * Releases this screen and resets the connection timeout.
     */
    @Override
    public final void onReleased() {
        super.onReleased();
        connection.resetTimeout();
    }

    @Override
    public final boolean isStatic() {
        return "com.sony.agt.voicecontrol".equals(getPackageName());
    }

    @Override
    public final void onReset() {
        queueOrSendMessages(
                Message.obtain(null, 21, new Bundle()),
                Message.obtain(null, 19, new Bundle()));

    }

    @Override
    public final void onRemovedFromStack() {
        // Listeners are cleared first, so earlier pending batches are discarded and only 13 waits
        // for the connection.
        onDestroy();
        listeners.listeners.clear();
        queueOrSendMessages(Message.obtain(null, 13, new Bundle()));
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("Screen{")
          .append("Control=")
          .append(descriptor.getName())
          .append("APP_ID=").append(key)
          .append("}");
        return sb.toString();
    }
}
