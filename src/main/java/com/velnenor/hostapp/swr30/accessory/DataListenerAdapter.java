package com.velnenor.hostapp.swr30.accessory;

import com.velnenor.hostapp.swr30.accessory.event.AccessoryState;
import com.velnenor.hostapp.swr30.accessory.event.AccessoryStateListener;

/**
 * Redirects {@link AccessoryStateListener} events from an active data source to
 * the proxy instance.
 */
final class DataListenerAdapter implements AccessoryStateListener {

    final AccessoryProxy proxy;

    DataListenerAdapter(AccessoryProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public final void onChange(AccessoryState state) {
        proxy.delegate.setState(state);
    }

}
