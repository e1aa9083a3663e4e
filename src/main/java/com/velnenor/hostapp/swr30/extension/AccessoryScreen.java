/*
 * Base for screens shown on the accessory: event hooks (reset, message, accessory state, key,
 * gesture) default to doing nothing, while pause, resume, show, stack removal and destroy must be
 * implemented. Two screens match when their ScreenId keys are equal.
 */
package com.velnenor.hostapp.swr30.extension;

import com.velnenor.hostapp.swr30.accessory.event.AccessoryState;

/**
 * Base class of a screen shown on the accessory, identified by its {@link ScreenId}.
 */
public abstract class AccessoryScreen {
    protected final ScreenId key;

    public void onReset() {
    }

    public final ScreenId getKey() {
        return key;
    }

    public void onMessage(int type, String message) {
    }

    public void onAccessoryEvent(AccessoryState event) {
    }

    public void onKeyEvent(KeyType keyType, PressType pressType) {
    }

    public void onGesture(ClickType type) {
    }

    public AccessoryScreen(ScreenId key) {
        this.key = key;
    }

    public abstract void pauseScreen();

    public abstract void onShow();

    public abstract void onRemovedFromStack();

    /**
     * False for a null child; otherwise compares keys with equals, not by identity.
     */
    public final boolean matchesScreen(ControlScreen child) {
        return child != null
                && this.key.equals(child.key);
    }

    public abstract void onDestroy();

    public abstract void resumeScreen();
}
