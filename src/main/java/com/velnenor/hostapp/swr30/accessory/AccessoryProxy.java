/*
 * Wraps one accessory and forwards each Accessory call to it, while keeping its own listener lists
 * so clients subscribe to the proxy rather than to the wrapped object. Three adapters registered
 * on the wrapped accessory re-raise its connection, message and state events through the proxy's
 * own notify methods, dispatch method and state delegate. Construction attaches the adapters and
 * then starts connecting.
 */
package com.velnenor.hostapp.swr30.accessory;

import com.velnenor.hostapp.swr30.accessory.event.AccessoryState;
import com.velnenor.hostapp.swr30.accessory.event.AccessoryStateListener;
import com.velnenor.hostapp.swr30.proto.Config;

/**
 * Works as a proxy for an Accessory implementation.
 */
public final class AccessoryProxy extends AbstractAccessory {

    Accessory accessory;
    /**
     * State listeners live on this delegate. Its getState reads proxy.accessory, so it reports the
     * wrapped object's state, while the data adapter pushes each change into it.
     */
    AccessoryStatusProvider delegate = new AccessoryStatusProvider(this, (byte) 0);
    private AccessoryListener accessoryListener = new AccessoryListenerAdapter(this);
    private MessageListener messageListener = new MessageListenerAdapter(this);
    /**
     * The adapters are created once per proxy and kept in fields, so the same instances can be
     * passed to the remove methods.
     */
    private AccessoryStateListener dataListener = new DataListenerAdapter(this);

    /**
     * Creates a new proxy implementation for the provided accessory instance.
     *
     * @param accessory - the accessory implementation used for all method calls.
     */
    public AccessoryProxy(Accessory accessory) {
        if (this.accessory != null) {
            this.accessory.close();
            this.accessory.removeMessageListener(messageListener);
            this.accessory.removeAccessoryListener(accessoryListener);
            this.accessory.removeListener(dataListener);
        }
        this.accessory = accessory;
        // The adapters are attached before connect(), so connection, message or state events
        // raised while connecting already reach the proxy's listeners.
        accessory.addAccessoryListener(accessoryListener);
        accessory.addMessageListener(messageListener);
        accessory.addListener(dataListener);
        accessory.connect();
    }

    @Override
    public final void connect() {
        accessory.connect();
    }

    @Override
    public final void addListener(AccessoryStateListener listener) {
        // Registers with the delegate, not the wrapped accessory; DataListenerAdapter feeds the
        // delegate each state change from the wrapped one.
        delegate.addListener(listener);
    }

    @Override
    public final void sendRequest(Config config, OperationResultListener listener) {
        accessory.sendRequest(config, listener);
    }

    @Override
    public final void setPendingAddress(String address) {
        accessory.setPendingAddress(address);
    }

    @Override
    public final void writeMessage(Config message) {
        accessory.writeMessage(message);
    }

    @Override
    public final int getConnectionState() {
        return accessory.getConnectionState();
    }

    @Override
    public final void removeListener(AccessoryStateListener listener) {
        delegate.removeListener(listener);
    }

    @Override
    public final void reconnect() {
        accessory.reconnect();
    }

    @Override
    public final void close() {
        accessory.close();
    }

    @Override
    public final String getAddress() {
        return accessory.getAddress();
    }

    @Override
    public final String getFirmwareSha1() {
        return accessory.getFirmwareSha1();
    }

    @Override
    public final String getFirmwareVersion() {
        return accessory.getFirmwareVersion();
    }

    @Override
    public final String getDeviceName() {
        return accessory.getDeviceName();
    }

    @Override
    public final AccessoryState getState() {
        return accessory.getState();
    }

    @Override
    public final void resetAccessory() {
        accessory.resetAccessory();
    }
}
