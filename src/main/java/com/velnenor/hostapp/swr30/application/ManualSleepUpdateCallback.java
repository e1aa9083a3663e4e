/*
 * Receives the accessory's result for the manual sleep request sent by
 * SmartWearSettings.pushManualSleep, which passes the enabled flag and range it sent. Only
 * SUCCEEDED makes the owner call notifySettingsChanged, running its completion callbacks; any
 * other result is dropped without retry.
 */
package com.velnenor.hostapp.swr30.application;

import com.velnenor.hostapp.swr30.accessory.OperationResult;
import com.velnenor.hostapp.swr30.accessory.OperationResultListener;
import com.velnenor.hostapp.swr30.utils.TimeOfDay;

final class ManualSleepUpdateCallback implements OperationResultListener {

    final SmartWearSettings owner;

    final boolean enabled;

    final TimeOfDay start;

    final TimeOfDay stop;

    ManualSleepUpdateCallback(SmartWearSettings owner, boolean enabled, TimeOfDay start, TimeOfDay stop) {
        this.owner = owner;
        this.enabled = enabled;
        this.start = start;
        this.stop = stop;
    }

    @Override
    public final void onChange(OperationResult result) {
        if (result == OperationResult.SUCCEEDED) {
            owner.notifySettingsChanged();
        }

    }
}
