/*
 * Refreshes the alarm list through the fragment's adapter, so rebound rows enable their switches
 * from the current connection state.
 */
package com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup;

final class AccessoryConnectedRunnable implements Runnable {

    final SmartWakeUpFragment fragment;

    AccessoryConnectedRunnable(SmartWakeUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.adapter.notifyDataSetChanged();
    }
}
