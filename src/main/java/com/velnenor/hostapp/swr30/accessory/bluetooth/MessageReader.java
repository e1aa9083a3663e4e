package com.velnenor.hostapp.swr30.accessory.bluetooth;

import android.os.Handler;
import android.os.HandlerThread;

import com.velnenor.hostapp.swr30.proto.Config;

import java.io.InputStream;

/**
 * Reads messages from an {@link InputStream}.
 *
 */
public class MessageReader {

    // =========================================================================
    // STATIC PROPERTIES
    // =========================================================================

    /**
     * The logging tag.
     */
    private static final Class<MessageReader> TAG = MessageReader.class;

    // =========================================================================
    // INSTANCE PROPERTIES
    // =========================================================================

    /**
     * The input stream instance.
     */
    InputStream input;

    /**
     * The subscribed listener.
     */
    BluetoothMessageListener listener;

    /**
     * The thread this instance processes messages on.
     */
    HandlerThread thread;

    /**
     * The handler for the current {@link #thread}.
     */
    Handler handler;

    /**
     * <code>true</code> if the reader has been stopped, <code>false</code> if
     * not.
     */
    volatile boolean stopped = false;

    /**
     * Whether reading is active.
     */
    boolean reading = false;

    // =========================================================================
    // CONSTRUCTION
    // =========================================================================

    /**
     * Initializes a new instance of this class.
     *
     * @param input The input stream to read messages from.
     */
    public MessageReader(InputStream input) {
        this.input = input;
    }

    // =========================================================================
    // INSTANCE METHODS
    // =========================================================================

    /**
     * Passes a message to the listener unless the reader has been stopped.
     *
     * @param reader The reader whose listener receives the message.
     * @param message The received message.
     */
    static void deliverMessage(MessageReader reader, Config message) {
        // Messages that arrive after markStopped(), or before a listener is set, are dropped
        // rather than queued.
        if (!reader.stopped && reader.listener != null) {
            reader.listener.onMessage(message);
        }
    }

    /**
     * Marks the reader as stopped and notifies the listener.
     *
     * @param reader The reader to mark as stopped.
     */
    static void markStopped(MessageReader reader) {
        // stopped is set before the callback, so anything delivered during or after
        // onDisconnect() is dropped.
        reader.stopped = true;
        // The listener is read once into a local, so the null check and the call use the same
        // instance.
        final BluetoothMessageListener listener = reader.listener;
        if (listener != null) {
            listener.onDisconnect();
        }
    }
}
