/*
 * States reported to ConnectionController's callbacks during one connection attempt.
 */
package com.velnenor.hostapp.swr30.connection;

public enum ConnectionState {
    CONNECTING,
    CONNECTED,
    FAILED
}
