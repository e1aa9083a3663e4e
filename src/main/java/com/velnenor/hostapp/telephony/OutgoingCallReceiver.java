/*
 * Broadcast receiver that records a dialled call: each received intent becomes an OUTGOING
 * snapshot built from the intent's phone-number extra, which is null if the extra is absent.
 */
package com.velnenor.hostapp.telephony;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class OutgoingCallReceiver extends BroadcastReceiver {
    final TelephonyStateTracker owner;

    public OutgoingCallReceiver(TelephonyStateTracker owner) {
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        owner.updateState(new OutgoingState(owner, intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER)));
    }
}
