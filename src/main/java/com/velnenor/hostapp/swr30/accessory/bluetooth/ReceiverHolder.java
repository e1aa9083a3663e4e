package com.velnenor.hostapp.swr30.accessory.bluetooth;

import android.content.BroadcastReceiver;

/**
 * Wraps a {@link BroadcastReceiver} for an instance of the
 * {@link BluetoothAccessoryController}.
 * 
 */
final class ReceiverHolder {

    // =========================================================================
    // INSTANCE PROPERTIES
    // =========================================================================

    /**
     * The controller which has been set up with this receiver.
     */
    final BluetoothAccessoryController owner;

    /**
     * The broadcast receiver created for the controller.
     */
    final BroadcastReceiver receiver;

    // =========================================================================
    // CONSTRUCTION
    // =========================================================================

    /**
     * @param controller The controller which has been set up with this
     *            receiver.
     */
    ReceiverHolder(BluetoothAccessoryController controller) {
        this.owner = controller;
        // The receiver is given this holder rather than the controller, and owner is assigned
        // first so it is already set if the receiver reads it while being constructed.
        this.receiver = new BondStateReceiver(this);
    }
}
