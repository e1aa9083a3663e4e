package com.velnenor.hostapp.swr30.accessory;

import com.velnenor.hostapp.swr30.proto.CallDuration;
import com.velnenor.hostapp.swr30.proto.Config;

/**
 * Continues with the firmware update request if no bad state was detected; otherwise sends
 * the same request 1000 times without a listener and once more with a listener that resets
 * the accessory on success.
 */
final class BadStateListener implements BadStateCallback {

    final Swr30Accessory owner;

    BadStateListener(Swr30Accessory owner) {
        this.owner = owner;
    }

    @Override
    public final void onBadState(BadStateResult bsr) {
        if (bsr == BadStateResult.NO_BAD_STATE_DETECTED) {
            owner.requestFirmwareUpdate();
        } else {
            ConnectResultListener listener = new ConnectResultListener(owner);
            // Every request carries a duration of -1.
            CallDuration duration = CallDuration.newBuilder().setDuration(-1L).build();
            Config config = Config.newBuilder().setCallDuration(duration).build();
            int i = 0;
            // 1000 sends without a listener, then one more with a listener: 1001 requests in all.
            while (i < 1000) {
                owner.sendRequest(config, null);
                i++;
            }
            // Only this last request's result can reset the accessory.
            owner.sendRequest(config, listener);
        }
    }
}
