/*
 * Dials the given address through the connector's client, but only if no socket is open when the
 * task runs, so a link adopted while the task waited is kept.
 */
package com.velnenor.hostapp.swr30.accessory.bluetooth;

/**
 * Connects to an address.
 */
final class ConnectAddressTask implements Runnable {

    final BluetoothAccessoryController controller;

    final String address;

    ConnectAddressTask(BluetoothAccessoryController controller, String address) {
        this.controller = controller;
        this.address = address;
    }

    @Override
    public void run() {
        if (!controller.socketOpen) {
            controller.receiverHolder
                    .client.connect(address);
        }
    }
}
