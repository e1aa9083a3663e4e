/*
 * Named lifecycle phases a screen can pass through, from started to stopped.
 */
package com.velnenor.hostapp.swr30.extension;

public enum LifecycleState {
    STARTED,
    RESUMED,
    PAUSED,
    STOPPED
}
