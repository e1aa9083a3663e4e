/*
 * Accepts broadcasts without acting on them: onReceive reads neither the context nor the intent.
 */
package com.velnenor.hostapp.swr30.application;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class HostAppUpdatedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        //Do nothing
    }
}
