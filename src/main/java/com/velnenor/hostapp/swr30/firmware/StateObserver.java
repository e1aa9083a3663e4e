/*
 * Marks listeners of StateEvent; it adds nothing beyond Listener.
 */
package com.velnenor.hostapp.swr30.firmware;

import com.velnenor.smartwear.hostapp.util.Listener;

public interface StateObserver extends Listener<StateEvent> {}
