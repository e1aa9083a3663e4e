package com.velnenor.hostapp.swr30.accessory;

import com.velnenor.hostapp.swr30.accessory.event.AccessoryState;
import com.velnenor.hostapp.swr30.accessory.event.BaseStateController;

/**
 * Provides state information for the data source provided via a proxy {@link Accessory}
 * instance.
 */
final class AccessoryStatusProvider extends BaseStateController {

    final AccessoryProxy proxy;

    private AccessoryStatusProvider(AccessoryProxy p) {
        proxy = p;
    }

    /**
     * The byte argument is ignored.
     */
    AccessoryStatusProvider(AccessoryProxy proxy, byte p2) {
        this(proxy);
    }

    @Override
    public final AccessoryState getState() {
        // Always reads whatever accessory the proxy currently wraps.
        return proxy.accessory.getState();
    }

}
