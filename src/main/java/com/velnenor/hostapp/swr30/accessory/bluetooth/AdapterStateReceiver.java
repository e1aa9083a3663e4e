/*
 * Turns each bond state broadcast into one call on the DeviceBondManager, chosen by the new state:
 * bonded, bonding or none.
 */
package com.velnenor.hostapp.swr30.accessory.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Passes bond state changes to a {@link DeviceBondManager}. A newly bonded supported device is
 * reported to the listeners and every other supported device is unbonded.
 */
final class AdapterStateReceiver extends BroadcastReceiver {

    final DeviceBondManager manager;

    AdapterStateReceiver(DeviceBondManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action is ignored.
        if (!BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(intent.getAction())) {
            return;
        }
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        if (device == null) {
            return;
        }
        // A missing state extra reads as BluetoothDevice.ERROR, which matches no branch below, so
        // the broadcast is dropped; other states are dropped the same way.
        int state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR);
        if (state == BluetoothDevice.BOND_BONDED) {
            // Other devices are unbonded only when the manager accepts the new bond by returning
            // true, and it is handed the new device's address.
            if (manager.handleBondedDevice(device)) {
                DeviceBondManager.unbondOtherDevices(manager, device.getAddress());
            }
        } else if (state == BluetoothDevice.BOND_BONDING) {
            manager.notifyDeviceBonding(device);
        } else if (state == BluetoothDevice.BOND_NONE) {
            manager.notifyDeviceUnbonded(device);
        }
    }
}
