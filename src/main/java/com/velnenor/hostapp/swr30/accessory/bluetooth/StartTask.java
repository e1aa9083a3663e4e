package com.velnenor.hostapp.swr30.accessory.bluetooth;

/**
 * Marks the owning controller as connected and notifies about it.
 * 
 */
final class StartTask implements java.lang.Runnable {

    // =========================================================================
    // INSTANCE PROPERTIES
    // =========================================================================

    /**
     * The controller on behalf of which the task runs.
     */
    final BluetoothAccessoryController owner;

    // =========================================================================
    // CONSTRUCTION
    // =========================================================================

    /**
     * @param owner The controller on behalf of which the task runs.
     */
    StartTask(BluetoothAccessoryController owner) {
        this.owner = owner;
    }

    // =========================================================================
    // INSTANCE METHODS
    // =========================================================================

    /**
     * Runs the task. <br>
     * This will set {@link BluetoothAccessoryController#connected} to
     * <code>true</code>, notify that the accessory is connected and send the
     * start message.
     */
    @Override
    public void run() {
        // The flag is set before anything is notified, so code that reads connected during the
        // callback or while the start message goes out already sees true.
        owner.connected = true;
        owner.notifyAccessoryConnected();
        // The start message goes out only after listeners have been told of the connection.
        owner.sendStart();
    }
}
