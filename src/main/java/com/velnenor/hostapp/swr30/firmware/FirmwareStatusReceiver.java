/*
 * Turns one broadcast into a FirmwareStatus for the owning tracker's listeners and then clears
 * them, so a listener hears at most one outcome. The action strings match the ones that
 * FirmwareUpdateService broadcasts.
 */
package com.velnenor.hostapp.swr30.firmware;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class FirmwareStatusReceiver extends BroadcastReceiver {

    final FirmwareStatusTracker owner;

    FirmwareStatusReceiver(FirmwareStatusTracker paramFirmwareStatusTracker) {
        this.owner = paramFirmwareStatusTracker;
    }

    @Override
    public final void onReceive(Context paramContext, Intent intent) {
        android.support.v4.a.k.a(this.owner.context).a(this.owner.receiver);
        String action = intent.getAction();
        if ("action_automatic_fota_skipped".equals(action)) {
            this.owner.listeners.notifyListeners(FirmwareStatus.SKIPPED);
        } else if ("action_upload_failed".equals(action)) {
            this.owner.listeners.notifyListeners(FirmwareStatus.FAILED_BACKUP_OR_UPLOAD);
        } else if ("action_battery_low".equals(action)) {
            this.owner.listeners.notifyListeners(FirmwareStatus.FAILED_BATTERY_LOW);
        } else if ("action_battery_unknown".equals(action)) {
            this.owner.listeners.notifyListeners(FirmwareStatus.FAILED_BATTERY_UNKNOWN);
        } else {
        }
        // Runs for every action, so later broadcasts find no listeners until new ones are added.
        this.owner.listeners.clear();
    }
}
