/*
 * Handles one incoming message on the controller's executor: it first stores any device info, then
 * dispatches the message or holds it in messageQueue.
 */
package com.velnenor.hostapp.swr30.accessory.bluetooth;

import com.velnenor.hostapp.swr30.proto.Config;
import com.velnenor.hostapp.swr30.proto.DeviceInfo;

/**
 * Handles the different types of received messages.
 */
final class ProcessMessageTask implements Runnable {

    final BluetoothAccessoryController controller;

    final Config message;

    ProcessMessageTask(BluetoothAccessoryController controller, Config message) {
        this.controller = controller;
        this.message = message;
    }

    @Override
    public void run() {
        // Device info is saved even when the message is later queued or dropped, and
        // onDeviceInfoUpdated runs only after all three writes.
        if (message.hasDeviceInfo()) {
            DeviceInfo deviceInfo = message.languageInfo;
            new StringBuilder("Accessory sha1 received: ").append(deviceInfo.getSha1());
            String sha = deviceInfo.getSha1();
            controller.settings.putString(
                    "preference_device_sha1", sha);
            new StringBuilder("Accessory hw revision received: ").append(deviceInfo.getHardwareRevision());
            String hwr = deviceInfo.getHardwareRevision();
            controller.settings.putString(
                    "preference_device_hardware_version", hwr);
            new StringBuilder("Accessory sw version received: ").append(deviceInfo.getSoftwareVersion());
            String swv = deviceInfo.getSoftwareVersion();
            controller.settings.putString(
                    "preference_device_software_version", swv);
            controller.onDeviceInfoUpdated();
        }

        if (controller.shouldProcess(message)) {
            controller.dispatchMessage(message);
        } else if (controller.messageQueue.size() < 100) {
            controller.messageQueue.offer(message);
        }
    }
}
