/*
 * Forwards each accessory state change to StartFragment.updateBattery, which posts a battery
 * refresh to the UI thread. StartFragment adds it in onAttach and removes it in onDetach.
 */
package com.velnenor.hostapp.swr30.activity.fragment;

import com.velnenor.hostapp.swr30.accessory.event.AccessoryState;
import com.velnenor.hostapp.swr30.accessory.event.AccessoryStateListener;

final class StartAccessoryStateListener implements AccessoryStateListener {
    final StartFragment fragment;

    StartAccessoryStateListener(final StartFragment startFragment) {
        this.fragment = startFragment;
    }

    @Override
    public final void onChange(final AccessoryState accessoryState) {
        fragment.updateBattery(accessoryState);
    }
}
