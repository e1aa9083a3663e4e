/*
 * Not connected, not charging, level -1; every instance equals every other and hashes to 0, so
 * BaseStateController treats repeated disconnects as no change.
 */
package com.velnenor.hostapp.swr30.accessory.event;

/**
 * State notifier for when the device is not connected.
 */
public final class DisconnectedState implements AccessoryState {

    DisconnectedState() {
    }

    @Override
    public boolean isConnected() {
        return false;
    }

    @Override
    public boolean isCharging() {
        return false;
    }

    @Override
    public int getLevel() {
        return -1;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AccessoryState that = (AccessoryState)o;
        return !that.isConnected();
    }

    @Override
    public int hashCode() {
        return 0;
    }
}
