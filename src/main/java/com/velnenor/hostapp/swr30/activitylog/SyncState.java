/*
 * Sync states; isSyncing is true for any state other than IDLE.
 */
package com.velnenor.hostapp.swr30.activitylog;

public enum SyncState {

    IDLE,

    SYNC_IN_PROGRESS;
}
