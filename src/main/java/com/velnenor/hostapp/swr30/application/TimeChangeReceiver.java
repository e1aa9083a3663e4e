/*
 * Calls syncTime on the scheduler's accessory controller for every broadcast, whatever its action;
 * the filter set in HourlyTimeSyncScheduler.start decides which broadcasts arrive.
 */
package com.velnenor.hostapp.swr30.application;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class TimeChangeReceiver extends BroadcastReceiver {
    final HourlyTimeSyncScheduler scheduler;

    TimeChangeReceiver(HourlyTimeSyncScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        (new Object[1])[0] = intent.getAction();

        scheduler.accessory.syncTime();
    }
}
