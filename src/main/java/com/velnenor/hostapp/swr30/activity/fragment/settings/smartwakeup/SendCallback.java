/*
 * Receives the result of a settings request sent to the accessory;
 * SmartWakeUpAlarmManager.sendAlarm creates one per alarm, passing itself as owner.
 */
package com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup;

import com.velnenor.hostapp.swr30.accessory.OperationResult;
import com.velnenor.hostapp.swr30.accessory.OperationResultListener;

/**
* Callback class for sending alarms
*/
final class SendCallback implements OperationResultListener {
    /**
     * Set once by the constructor and never reassigned.
     */
    final SmartWakeUpAlarmManager owner;

    SendCallback(SmartWakeUpAlarmManager manager) {
        owner = manager;
    }

    @Override
    public final void onChange(OperationResult result) {
        OperationResult failed = OperationResult.FAILED;
    }
}
