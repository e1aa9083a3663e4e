package com.velnenor.hostapp.swr30.accessory.service;

/**
 * Simple service callback class for the {@link AccessoryService} that here handles the
 * suspending/stopping of accessory control in terms of bluetooth connection closing/opening
 */

final class AccessoryCallbacks extends ServiceCallbacks {

    final AccessoryService service;

    AccessoryCallbacks(final AccessoryService service) {
        this.service = service;
    }

    /**
     * onStart closes the accessory connection and onStop reconnects it. The two must stay paired.
     */
    @Override
    protected final void onStart() {
        service.accessoryManager.close();
    }

    @Override
    protected final void onStop() {
        service.accessoryManager.connect();
    }

}
