package com.velnenor.hostapp.swr30.accessory;

import com.velnenor.hostapp.swr30.proto.Config;

/**
 * Redirects {@link MessageListener} events from an active Accessory to
 * the proxy instance.
 */
final class MessageListenerAdapter implements MessageListener {

    final AccessoryProxy proxy;

    MessageListenerAdapter(AccessoryProxy proxy) {
        this.proxy = proxy;
    }

    /**
     * Passes the message on to the listeners registered on the proxy.
     */
    @Override
    public final void onMessage(Config message) {
        proxy.dispatchMessage(message);
    }

}
