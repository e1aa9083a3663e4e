package com.velnenor.hostapp.swr30.accessory;

/**
 * Redirects {@link AccessoryListener} events from an active Accessory to the proxy instance.
 */
final class AccessoryListenerAdapter implements AccessoryListener {

    final AccessoryProxy proxy;

    AccessoryListenerAdapter(AccessoryProxy proxy) {
        this.proxy = proxy;
    }

    /**
     * The proxy, not the wrapped accessory, is passed on as the source; the argument is ignored.
     */
    @Override
    public final void onAccessoryConnected(Accessory a) {
        proxy.notifyAccessoryConnected();
    }

    @Override
    public final void onAccessoryDisconnected(Accessory a) {
        proxy.notifyAccessoryDisconnected();
    }
}
