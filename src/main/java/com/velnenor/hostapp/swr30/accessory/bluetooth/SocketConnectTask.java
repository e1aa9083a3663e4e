/*
 * Adopts a newly connected socket as the controller's link, unless a socket is already held for a
 * device other than the saved one. Adopting replaces the old socket, records the remote address
 * and name, retires the old reader and sender, and builds new ones before receiverHolder is
 * stopped.
 */
package com.velnenor.hostapp.swr30.accessory.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.HandlerThread;

import com.velnenor.smartwear.hostapp.util.WakeLockExecutor;

import java.io.IOException;

/**
 * Handles when a socket has been connected.
 */
final class SocketConnectTask implements Runnable {

    final BluetoothAccessoryController controller;

    final BluetoothSocket socket;

    SocketConnectTask(BluetoothAccessoryController controller, BluetoothSocket socket) {
        this.controller = controller;
        this.socket = socket;
    }

    @Override
    public void run() {
        if (socket != null) {
            // Compared with the saved address case-sensitively; a socket from the saved device
            // replaces the current one, and any other is closed.
            if (controller.socket != null
                    && !controller.getAddress().equals(socket.getRemoteDevice().getAddress())) {
                try {
                    socket.close();
                } catch (IOException e) {

                }
            } else {
                if (controller.socket != null) {
                    controller.closeSocket();
                }

                controller.socket = socket;
                controller.socketOpen = true;

                BluetoothDevice device = controller.socket.getRemoteDevice();

                String address = device.getAddress();
                // A different device wipes the saved sha1, versions and name first, so values from
                // the previous accessory do not carry over.
                if (!address.equalsIgnoreCase(controller.getAddress())) {
                    controller.clearSavedDevice();
                }

                controller.saveAddress(address);

                String name = device.getName();

                controller.settings.putString(
                        "preference_device_name", name);

                controller.closeReader();

                if (controller.sender != null) {
                    WakeLockExecutor executor = controller.sender.executor;
                    // Under the queue lock, pending sends are dropped and quit is set, and notify
                    // wakes a worker waiting on the queue so it can see quit.
                    synchronized (executor.queue) {
                        executor.queue.clear();
                        executor.quit = true;
                        executor.queue.notify();
                    }

                    Thread thread = executor.thread;
                    if (thread != null && thread.isAlive()) {
                        thread.interrupt();
                    }


                    controller.sender = null;
                }

                try {
                    controller.reader =
                            new MessageReader(this.socket.getInputStream());
                    controller.reader.listener = controller;

                    // Set up the reader thread, then start reading on it.
                    MessageReader reader = controller.reader;
                    reader.thread = new HandlerThread("BluetoothMessageReader");
                    reader.thread.start();
                    reader.handler = new Handler(reader.thread.getLooper());
                    reader.reading = true;
                    if (!reader.reading) {
                        throw new IllegalStateException("Setup must be called before starting!");
                    }
                    reader.handler.post(new MessageReadTask(reader));

                    // The sender gets its own WakeLockExecutor, so writes run apart from the
                    // controller's executor.
                    controller.sender = new MessageSender(
                            WakeLockExecutor.create(controller.context,
                                    "BluetoothAccessorySender"), this.socket.getOutputStream());

                    // Reached only if both stream calls succeed; an IOException skips the steps
                    // after it.
                    controller.receiverHolder.stop();
                } catch (IOException e) {

                }
            }
        }
    }
}
