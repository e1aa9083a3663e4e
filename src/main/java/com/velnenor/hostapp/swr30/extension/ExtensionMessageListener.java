/*
 * Receives the messages that ExtensionMessageHandler forwards when they carry a Bundle.
 */
package com.velnenor.hostapp.swr30.extension;

import android.os.Message;

public interface ExtensionMessageListener {
    void onMessage(Message msg);
}
