package com.velnenor.hostapp.swr30.application;

import com.velnenor.hostapp.swr30.accessory.Accessory;
import com.velnenor.hostapp.swr30.accessory.AccessoryListener;
import com.velnenor.hostapp.swr30.call.CallNotificationHandler;

/**
 * A listener that will receive events when an accessory is connected or disconnected
 * and attaches or detaches the call handler accordingly.
 */
final class AccessoryConnectionListener implements AccessoryListener {

    final AppConstants owner;
    final CallNotificationHandler sessionHolder;

    /**
     * @param sessionHolder the call handler.
     */
    AccessoryConnectionListener(AppConstants owner, CallNotificationHandler sessionHolder) {
        this.owner = owner;
        this.sessionHolder = sessionHolder;
    }

    /**
     * Callback when the accessory connects.
     * <p/>
     * Attaches listeners to the accessory and ringer to update the state of the watch
     */
    @Override
    public final void onAccessoryConnected(Accessory accessory) {
        // Registers the handler with the accessory and both ringer listeners. It then pushes the
        // current mute and call state once, so the watch starts from the present state instead of
        // waiting for the next change.
        CallNotificationHandler handler = this.sessionHolder;
        handler.accessory.addMessageListener(handler);
        handler.ringer.addStateListener(handler.callStateListener);
        handler.ringer.addSwitchListener(handler.muteListener);
        handler.setMuted(handler.ringer.isEnabled());
        handler.notifyCallState(handler.ringer.getState());
    }

    @Override
    public final void onAccessoryDisconnected(Accessory accessory) {
        // Must remove exactly what onAccessoryConnected adds. Mute and call state are left as they
        // were.
        CallNotificationHandler handler = this.sessionHolder;
        handler.accessory.removeMessageListener(handler);
        handler.ringer.removeStateListener(handler.callStateListener);
        handler.ringer.removeSwitchListener(handler.muteListener);
    }

}
