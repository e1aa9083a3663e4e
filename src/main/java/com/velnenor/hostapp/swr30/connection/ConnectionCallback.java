package com.velnenor.hostapp.swr30.connection;

import com.velnenor.smartwear.hostapp.util.Listener;

/**
 * Receives ConnectionState updates for one ConnectionController connect attempt.
 */
public interface ConnectionCallback extends Listener<ConnectionState> {
}
