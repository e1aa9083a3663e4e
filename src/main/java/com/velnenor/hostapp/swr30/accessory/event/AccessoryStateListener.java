package com.velnenor.hostapp.swr30.accessory.event;

import com.velnenor.smartwear.hostapp.util.Listener;

/**
 * Notifies users when the state of {@linkplain AccessoryState} changes.
 */
public interface AccessoryStateListener extends Listener<AccessoryState> {
}
