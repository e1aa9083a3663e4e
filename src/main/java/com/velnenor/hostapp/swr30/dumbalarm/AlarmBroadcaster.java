package com.velnenor.hostapp.swr30.dumbalarm;

import android.content.Context;
import android.content.Intent;

import com.velnenor.hostapp.swr30.accessory.MessageListener;
import com.velnenor.hostapp.swr30.proto.AlarmAction;
import com.velnenor.hostapp.swr30.proto.AlarmActionType;
import com.velnenor.hostapp.swr30.proto.Config;

/**
 * Listener that broadcasts alarm snooze and dismiss events from the accessory.
 */
public class AlarmBroadcaster implements MessageListener {
    private static final Class<AlarmBroadcaster> TAG = AlarmBroadcaster.class;

    private final Context context;

    /**
     * @param context
     *            used for broadcasting snooze/dismiss intents.
     */
    public AlarmBroadcaster(Context context) {
        this.context = context;
    }

    /**
     * Broadcasts action.
     *
     * @param action
     *            the action to broadcast.
     */
    private void broadcastAction(String action) {
        // The intent has no extras, so receivers match on the action string alone.
        context.sendBroadcast(new Intent(action));
    }

    @Override
    public final void onMessage(Config config) {
        // Only a Config whose codecConfig has an action set is handled. Everything else is dropped
        // without a broadcast.
        if (config.hasCodecConfig()) {
            AlarmAction alarmAction = config.codecConfig_;
            if (alarmAction.hasAction()) {
                AlarmActionType type = alarmAction.action;
                // Each event is broadcast under both alarm clock actions, so either clock app can
                // react. Other action types are ignored.
                if (AlarmActionType.SNOOZE.equals(type)) {
                    // Stock alarm clock.
                    broadcastAction("com.android.deskclock.ALARM_SNOOZE");
                    // Vendor alarm clock.
                    broadcastAction("com.sonyericsson.alarm.ALARM_SNOOZE");
                } else if (AlarmActionType.DISMISS.equals(type)) {
                    // Stock alarm clock.
                    broadcastAction("com.android.deskclock.ALARM_DISMISS");
                    // Vendor alarm clock.
                    broadcastAction("com.sonyericsson.alarm.ALARM_DISMISS");
                }
            }
        }
    }
}
