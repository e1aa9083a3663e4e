package com.velnenor.hostapp.swr30.firmware;

import com.velnenor.smartwear.hostapp.util.Listener;

/**
 * An Observer interface for classes interested in the state of firmware updates.
 */
public interface FirmwareStateObserver extends Listener<FirmwareStateEvent> {

}
