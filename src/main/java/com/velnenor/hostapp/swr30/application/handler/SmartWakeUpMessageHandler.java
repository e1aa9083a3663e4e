/*
 * Handles two config fields: a flag message makes the controller disable do-not-disturb, and a
 * lock message is rejected by throwing IllegalArgumentException out of onMessage to its caller.
 */
package com.velnenor.hostapp.swr30.application.handler;

import com.velnenor.hostapp.swr30.accessory.AccessoryController;
import com.velnenor.hostapp.swr30.accessory.MessageListener;
import com.velnenor.hostapp.swr30.proto.Config;
import com.velnenor.hostapp.swr30.proto.Flag;
import com.velnenor.hostapp.swr30.proto.LockMessage;

public class SmartWakeUpMessageHandler implements MessageListener {

    private static final String tag = SmartWakeUpMessageHandler.class.getSimpleName();
    private final AccessoryController alarmHandler;

    public SmartWakeUpMessageHandler(AccessoryController alarmHandler) {
        this.alarmHandler = alarmHandler;
    }

    @Override
    public final void onMessage(Config message) {
        if (message.hasStorageInfo()) {

            Flag value = message.storageInfo_;

            AccessoryController alarmHandler = this.alarmHandler;
            boolean flag = value.flag;
            alarmHandler.disableDnd();
        } else if (message.hasMemoryInfo()) {
            LockMessage value = message.memoryInfo_;
            throw new IllegalArgumentException("Host app does not handle smart wake up messages");
        }
    }
}
