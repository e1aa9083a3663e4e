package com.velnenor.hostapp.swr30.accessory;

import com.velnenor.hostapp.swr30.proto.Config;

/**
 * Defines how to observe incoming messages.
 */
public interface MessageListener {

    /**
     * Called when a new message has been received.
     * @param message the message that was received
     */
    void onMessage(Config message);

}
