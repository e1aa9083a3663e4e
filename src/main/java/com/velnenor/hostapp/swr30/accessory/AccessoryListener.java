package com.velnenor.hostapp.swr30.accessory;

/**
 * Interface for allowing clients to be notified when an accessory becomes connected or
 * disconnected.
 */
public interface AccessoryListener {

    /**
     * Called when the accessory connection is established.
     * @param accessory the accessory
     */
    void onAccessoryConnected(Accessory accessory);

    /**
     * Called when the accessory connection is terminated.
     * @param accessory the accessory
     */
    void onAccessoryDisconnected(Accessory accessory);

}
