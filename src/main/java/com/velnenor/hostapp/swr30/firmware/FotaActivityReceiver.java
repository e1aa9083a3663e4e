/*
 * Forwards each broadcast intent it receives to FotaActivity.handleIntent, together with the
 * activity given at construction; it keeps no other state.
 */
package com.velnenor.hostapp.swr30.firmware;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class FotaActivityReceiver extends BroadcastReceiver {

    final FotaActivity activity;

    FotaActivityReceiver(FotaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        FotaActivity.handleIntent(activity, intent);
    }
}
