/*
 * Forwards each message whose obj is a non-null Bundle to the listener, if one is set; obj is cast
 * to Bundle, so any other object type throws ClassCastException.
 */
package com.velnenor.hostapp.swr30.extension;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

public class ExtensionMessageHandler extends Handler {

    private static final Class<?> LOG_TAG = ExtensionMessageHandler.class;

    ExtensionMessageListener listener;

    @Override
    public void handleMessage(Message msg) {
        Bundle data = (Bundle) msg.obj;
        if (data != null && listener != null) {
            listener.onMessage(msg);
        }
    }
}
