package com.velnenor.hostapp.swr30.accessory.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Follows the Bluetooth adapter state for a {@link BluetoothAccessoryController}: when the
 * adapter is switched on the server and service start and the accessory is connected again, and
 * when it is switched off the service and the connectors stop.
 */
final class BondStateReceiver extends BroadcastReceiver {

    final ReceiverHolder holder;

    BondStateReceiver(ReceiverHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
            return;
        }
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
        if (state == BluetoothAdapter.STATE_ON) {
            holder.owner.scheduleReconnect();
        } else if (state == BluetoothAdapter.STATE_OFF) {
            holder.owner.scheduleStopService();
        }
    }
}
