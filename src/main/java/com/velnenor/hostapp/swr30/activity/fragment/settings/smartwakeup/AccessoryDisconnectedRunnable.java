/*
 * Tells the fragment's adapter its data changed, so every visible row rebinds and its switch's
 * enabled state follows the connection state.
 */
package com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup;

final class AccessoryDisconnectedRunnable implements Runnable {

    final SmartWakeUpFragment fragment;

    AccessoryDisconnectedRunnable(SmartWakeUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.adapter.notifyDataSetChanged();
    }
}
