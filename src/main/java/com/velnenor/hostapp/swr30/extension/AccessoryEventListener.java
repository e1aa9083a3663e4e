/*
 * Forwards each accessory state change to whichever screen the screen manager reports as current,
 * and drops the event when there is none.
 */
package com.velnenor.hostapp.swr30.extension;

import com.velnenor.hostapp.swr30.accessory.event.AccessoryState;
import com.velnenor.hostapp.swr30.accessory.event.AccessoryStateListener;

public class AccessoryEventListener implements AccessoryStateListener {
   private static final Class TAG=AccessoryEventListener.class;
    private final ScreenManager controller;
    
    public AccessoryEventListener(ScreenManager manager) {
        this.controller=manager;
    }
    
    @Override
    public final void onChange(AccessoryState event) {
            // The current screen is looked up on every event, so a screen change redirects later
            // events without registering this listener again.
            AccessoryScreen screen = this.controller.getCurrentScreen();
            if (screen != null) {
                screen.onAccessoryEvent(event);
            }
    }
}
