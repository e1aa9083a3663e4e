package com.velnenor.hostapp.swr30.extension;

import android.os.Message;

/**
 * Listens to extension events.
 * 
 * Description: Receive events from an underlying extension and
 *              dispatch the events accordingly.
 * 
 */
public interface ExtensionEventListener {
    /**
     * Will be called when the extension is started.
     */
    void onStart();

    /**
     * Will be called when the connection state to the extension changes
     * 
     * @param extension : the extension screen
     * @param connection : the connection whose state changed
     */
    void onConnectionChanged(ExtensionScreen extension,
            ExtensionServiceConnection connection);

    /**
     * Will be called when a message from the extension arrives.
     * 
     * @param msg : the message
     */
    void onMessageReceived(ExtensionScreen extension, Message msg);
}
