/*
 * Runs on the controller's executor and decides, from the connection state at that moment, whether
 * a message may go out; accepted messages go to the current sender's executor.
 */
package com.velnenor.hostapp.swr30.accessory.bluetooth;

import com.velnenor.hostapp.swr30.accessory.AccessoryConnectionState;
import com.velnenor.hostapp.swr30.accessory.OperationResult;
import com.velnenor.hostapp.swr30.accessory.OperationResultListener;
import com.velnenor.hostapp.swr30.proto.Config;

final class SendTask implements Runnable {

    final BluetoothAccessoryController controller;

    final Config message;

    final OperationResultListener listener;

    SendTask(BluetoothAccessoryController controller,
                    Config message,
                    OperationResultListener listener) {
        this.controller = controller;
        this.message = message;
        this.listener = listener;
    }

    @Override
    public void run() {
        boolean send;

        // While CONNECTING, only the outgoing handshake kinds (info, start, time, config, update)
        // may pass; otherwise isConnected decides.
        if (controller.getConnectionState() == AccessoryConnectionState.CONNECTING) {
            send = message.hasHandshakeInfo()
                    || message.hasHandshakeStart()
                    || message.hasHandshakeTime()
                    || message.hasHandshakeConfig()
                    || message.hasHandshakeUpdate();
        } else {
            send = controller.isConnected();
        }

        if (send) {
            MessageSender sender = controller.sender;
            sender.executor.execute(new SendMessageTask(sender, message, listener));
        } else if (listener != null) {
            // A rejected message is reported directly on this thread, not through
            // SendMessageTask's notifier.
            listener.onChange(OperationResult.FAILED);
        }
    }
}
