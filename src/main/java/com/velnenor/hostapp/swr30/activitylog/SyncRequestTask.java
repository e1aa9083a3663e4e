/*
 * Sends the request that starts an activity log sync. An empty Ping3 goes through the same
 * initialization check as the other messages and is sent as the radio state part of a Config. The
 * reply goes to SyncRequestCallback.
 */
package com.velnenor.hostapp.swr30.activitylog;

import com.velnenor.hostapp.swr30.proto.Config;
import com.velnenor.hostapp.swr30.proto.Ping3;

final class SyncRequestTask implements Runnable {

    final ActivityLogSync owner;

    SyncRequestTask(ActivityLogSync owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        boolean initialized = true;
        Ping3 request = Ping3.newBuilder().buildPartial();
        // Reject a request that is not fully initialized.
        byte state = request.memoizedIsInitialized;
        if (state != -1) {
            if (state != 1) {
                initialized = false;
            }
        } else {
            request.memoizedIsInitialized = 1;
        }
        if (!initialized) {
            throw new com.google.c.q();
        }
        Config config = Config.newBuilder().setRadioStateInfo(request).build();
        // The sync state only changes once the reply arrives and succeeded.
        this.owner.accessory.sendRequest(config, new SyncRequestCallback(this));
    }
}
