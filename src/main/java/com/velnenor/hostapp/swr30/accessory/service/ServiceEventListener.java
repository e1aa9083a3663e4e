package com.velnenor.hostapp.swr30.accessory.service;

import com.velnenor.hostapp.swr30.accessory.event.AccessoryState;
import com.velnenor.hostapp.swr30.accessory.event.AccessoryStateListener;

/**
 * The {@link AccessoryService} event listener. Uses the {@link AccessoryStateListener} to set this
 * up.
 *
 * @see AccessoryStateListener
 */
final class ServiceEventListener implements AccessoryStateListener {

    final AccessoryService service;

    ServiceEventListener(final AccessoryService service) {
        this.service = service;
    }

    @Override
    public final void onChange(final AccessoryState event) {
        service.updateNotification();
    }

}
