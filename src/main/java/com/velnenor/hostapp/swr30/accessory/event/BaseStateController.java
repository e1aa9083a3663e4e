/*
 * Holds the latest AccessoryState, starting disconnected, and pushes each real change to listeners
 * through a MainThreadNotifier.
 */
package com.velnenor.hostapp.swr30.accessory.event;

import com.velnenor.smartwear.hostapp.util.MainThreadNotifier;

/**
 * An abstract implementation of a state source which handles the Swr30 state.
 */
public abstract class BaseStateController implements StateSource {

    private static final Class<BaseStateController> logClass = BaseStateController.class;

    private final MainThreadNotifier<AccessoryState> listeners = new MainThreadNotifier<>();

    private AccessoryState state = new DisconnectedState();

    public final void setState(AccessoryState newState) {
        // equals decides what counts as a change: any two DisconnectedState objects are equal, so
        // a repeated NONE notifies no one, and ChargingState compares level and charging.
        if (!newState.equals(state)) {
            state = newState;
            if (newState.isConnected()) {
                Object[] objects = {
                        newState.getLevel(),
                        newState.isCharging() ? "charging" : "not charging"
                };
            }

            // Listeners receive the stored state after it has been replaced.
            listeners.notifyListeners(state);
        }
    }

    @Override
    public final void addListener(AccessoryStateListener listener) {
        listeners.addListener(listener);
    }

    @Override
    public final void removeListener(AccessoryStateListener listener) {
        listeners.removeListener(listener);
    }

    @Override
    public AccessoryState getState() {
        return state;
    }
}
