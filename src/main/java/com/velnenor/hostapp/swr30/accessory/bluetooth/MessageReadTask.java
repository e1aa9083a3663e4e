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
     * Runs on the reader's HandlerThread until closeReader sets stopped. A failed read and the end
     * of the stream, where the parse gives null, go to markStopped, which ends the loop.
     */
    @Override
    public void run() {
        if (reader.input != null) {
            while (!reader.stopped) {
                try {
                    Config message = Config.parseDelimitedFrom(reader.input);
                    if (message != null) {
                        MessageReader.deliverMessage(reader, message);
                    } else {
                        MessageReader.markStopped(reader);
                    }
                } catch (IOException e) {
                    MessageReader.markStopped(reader);
                }
            }
        }
    }
}
