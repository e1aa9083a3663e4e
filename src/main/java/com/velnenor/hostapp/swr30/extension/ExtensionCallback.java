package com.velnenor.hostapp.swr30.extension;

import com.velnenor.smartwear.hostapp.util.Listener;

/**
 * Listener for {@link ControlSlot} changes.
 */
public interface ExtensionCallback extends Listener<ControlSlot> {
}
