/*
 * Turns accessory lifecycle and message events into AccessoryState values. On connect it
 * subscribes to messages and writes a Config whose appList is an empty request; options messages
 * then become ChargingState, and disconnect resets to NONE.
 */
package com.velnenor.hostapp.swr30.accessory.event;

import com.velnenor.hostapp.swr30.accessory.Accessory;
import com.velnenor.hostapp.swr30.accessory.AccessoryListener;
import com.velnenor.hostapp.swr30.accessory.MessageListener;
import com.velnenor.hostapp.swr30.proto.Config;
import com.velnenor.hostapp.swr30.proto.Empty2;
import com.velnenor.hostapp.swr30.proto.EmptyBuilder2;
import com.velnenor.hostapp.swr30.proto.PageFlags;
import com.velnenor.hostapp.swr30.proto.RecordBuilder;

/**
 * Tracks the battery state that a connected accessory reports in its messages.
 */
public final class AccessoryStateController extends BaseStateController
        implements AccessoryListener, MessageListener {

    @Override
    public void onAccessoryConnected(final Accessory accessory) {
        boolean initialized = true;
        accessory.addMessageListener(this);
        RecordBuilder builder = Config.newBuilder();
        Empty2 request = EmptyBuilder2.buildPartial();
        // Memoized initialization state: -1 not yet checked, 1 initialized.
        byte initState = request.memoizedIsInitialized;
        // A request not yet checked is marked initialized and used; one already known to be
        // uninitialized throws before anything is written.
        if (initState != -1) {
            if (initState != 1) {
                initialized = false;
            }
        } else {
            request.memoizedIsInitialized = 1;
        }
        if (!initialized) {
            throw new com.google.c.q();
        }
        builder.appList = request;
        builder.bitField0 |= 0x200;
        accessory.writeMessage(builder.build());
    }

    @Override
    public void onAccessoryDisconnected(final Accessory accessory) {
        // Unsubscribes before resetting, so no later options message can bring back a
        // ChargingState.
        accessory.removeMessageListener(this);
        setState(AccessoryState.NONE);
    }

    @Override
    public void onMessage(Config message) {
        if (message.hasOptions()) {
            PageFlags config = message.options;
            int id = config.id;
            boolean snooze = config.enabled;
            // An id of 0 or less means NONE; for example, id 80 with enabled true gives
            // ChargingState(80, true).
            AccessoryState state = id > 0 ? new ChargingState(id, snooze) : AccessoryState.NONE;
            setState(state);
        }
    }
}
