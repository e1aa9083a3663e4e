/*
 * Outcomes carried by a SyncStatus; the result is null while a sync is running.
 */
package com.velnenor.hostapp.swr30.activitylog;

public enum SyncResult {

    FAILED,

    DEVICE_BUSY,

    FINISHED_WITH_NO_NEW_ACTIVITIES,

    FINISHED_WITH_NEW_ACTIVITIES;
}
