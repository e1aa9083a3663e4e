package com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup.dialogs;

/**
 * Deletion event callback.
 */
public interface DeleteCallback {

    /**
     * Called when deletion has finished.
     */
    void onAlarmsDeleted();
}
