package com.velnenor.hostapp.swr30.accessory.bluetooth;

import com.velnenor.smartwear.hostapp.util.WakeLockExecutor;

import java.io.OutputStream;

/**
 * Holds the executor and stream used to send messages and commands to the Swr30.
 */
public class MessageSender  {

    private static final Class logClass = MessageSender.class;

    final WakeLockExecutor executor;

    final OutputStream outputStream;

    /**
     * @param executor wake lock executor object
     * @param outputStream connection output stream
     */
    public MessageSender(WakeLockExecutor executor, OutputStream outputStream) {
        this.outputStream = outputStream;
        this.executor = executor;
    }
}
