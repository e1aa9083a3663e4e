package com.velnenor.hostapp.swr30.accessory;

import com.velnenor.hostapp.swr30.accessory.event.StateSource;
import com.velnenor.hostapp.swr30.proto.Config;

/**
 * Describes common functionality for establishing and terminating a connection to an accessory.
 * The instance also provides a way of sending commands as well as querying the connection
 * state.
 */
public interface Accessory extends StateSource {

    /**
     * Initializes the connection.
     */
    public abstract void connect();

    /**
     * Stores the address of a device to pair with; the pairing check reads it later.
     */
    public abstract void setPendingAddress(String address);

    /**
     * Sends the provided message to the accessory. The provided listener, if any, is notified
     * with the result.
     * @param message the message to send
     * @param resultListener a listener which will be notified with the result
     */
    public abstract void sendRequest(Config message, OperationResultListener resultListener);

    /**
     * Allows clients to register event listeners for reacting upon accessory connection
     * and disconnection.
     * @param listener The {@link AccessoryListener} to add
     */
    public abstract void addAccessoryListener(AccessoryListener listener);

    /**
     * Registers a new {@link MessageListener}
     */
    public abstract void addMessageListener(MessageListener listener);

    /**
     * Writes the provided message immediately to the accessory.
     */
    public abstract void writeMessage(Config config);

    /**
     * Returns the state of the connection.
     */
    public abstract int getConnectionState();

    /**
     * Removes the specified {@link AccessoryListener} from the listener collection.
     *
     * @param listener The listener to remove.
     */
    public abstract void removeAccessoryListener(AccessoryListener listener);

    /**
     * Removes a {@link MessageListener} from this object.
     */
    public abstract void removeMessageListener(MessageListener listener);

    /**
     * Connects the saved device, now or once the headset profile has settled.
     */
    public abstract void reconnect();

    /**
     * Closes the connection.
     */
    public abstract void close();

    /**
     * Returns the address of the accessory.
     */
    public abstract String getAddress();

    /**
     * Returns the SHA-1 of the accessory's firmware, if any.
     */
    public abstract String getFirmwareSha1();

    /**
     * Returns the current firmware version of the accessory.
     */
    public abstract String getFirmwareVersion();

    /**
     * Returns the Bluetooth name of the accessory.
     */
    public abstract String getDeviceName();

    /**
     * Instructs the accessory to reset.
     */
    public abstract void resetAccessory();

    /**
     * Returns true if the connection is established.
     */
    public abstract boolean isConnected();

}
