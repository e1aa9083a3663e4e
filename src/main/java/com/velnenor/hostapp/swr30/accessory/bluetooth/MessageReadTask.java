package com.velnenor.hostapp.swr30.accessory.bluetooth;

import com.velnenor.hostapp.swr30.proto.Config;

import java.io.IOException;

/**
 * Reads messages from the stream.
 */
final class MessageReadTask implements Runnable {

    final MessageReader reader;

    MessageReadTask(MessageReader reader) {
        this.reader = reader;
    }

    /**
     * Runs on the reader's HandlerThread until closeReader sets stopped. A failed read goes to
     * onReadFailed and the loop continues while not stopped. A null parse result is skipped.
     */
    @Override
    public void run() {
        if (reader.input != null) {
            while (!reader.stopped) {
                try {
                    Config message = Config.parseDelimitedFrom(reader.input);
                    if (message != null) {
                        MessageReader.deliverMessage(reader, message);
                    }
                } catch (IOException e) {
                    MessageReader.onReadFailed(reader);
                }
            }
        }
    }
}
