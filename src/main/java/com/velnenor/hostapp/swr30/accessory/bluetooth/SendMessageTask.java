/*
 * Runs on the sender's own executor and writes one message to the socket's output stream, then
 * reports SUCCEEDED or FAILED to the optional listener through a MainThreadNotifier.
 */
package com.velnenor.hostapp.swr30.accessory.bluetooth;

import com.velnenor.hostapp.swr30.accessory.OperationResult;
import com.velnenor.hostapp.swr30.accessory.OperationResultListener;
import com.velnenor.hostapp.swr30.proto.Config;
import com.velnenor.smartwear.hostapp.util.MainThreadNotifier;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Sends the message and post operation result.
 */
final class SendMessageTask implements Runnable {

    final MessageSender sender;

    final Config message;

    final OperationResultListener listener;

    SendMessageTask(MessageSender sender,
                           Config message,
                           OperationResultListener listener) {
        this.sender = sender;
        this.message = message;
        this.listener = listener;
    }

    /**
     * Skipped when no listener was given, as with writeMessage.
     */
    private void notifyResult(OperationResult result) {
        if (listener != null) {
            MainThreadNotifier<OperationResult> notifier =
                    new MainThreadNotifier<>(listener);
            notifier.notifyListeners(result);
        }
    }

    @Override
    public void run() {
        try {
            OutputStream outputStream = sender.outputStream;
            // The buffer is sized to the whole write when it fits: totalBytes is payloadSize plus
            // g.d(payloadSize), so a sum of 300 gives a 300-byte buffer and a sum of 5000 is
            // capped at 4096.
            int receiverDimension = 4096;
            int payloadSize = message.getSerializedSize();
            int totalBytes = com.google.c.g.d(payloadSize) + payloadSize;
            if (totalBytes <= 4096) {
                receiverDimension = totalBytes;
            }

            byte[] bytesBuffer = new byte[receiverDimension];
            com.google.c.g messageStream = new com.google.c.g(outputStream, bytesBuffer);
            messageStream.c(payloadSize);
            message.writeTo(messageStream);
            if (messageStream.c != null){
                messageStream.a();
            }
            // SUCCEEDED means the write calls returned without an IOException.
            notifyResult(OperationResult.SUCCEEDED);
        } catch (IOException e) {
            new StringBuilder("Message not sent, IO exception, ")
                    .append(e.getMessage()).append(" Message: ")
                    .append(message.toString());
            // Any IOException during the write becomes FAILED, and the message is not retried.
            notifyResult(OperationResult.FAILED);
        }
    }
}
