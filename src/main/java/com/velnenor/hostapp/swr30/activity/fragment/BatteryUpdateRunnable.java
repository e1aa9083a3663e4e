/*
 * Refreshes the start screen's battery icon and percentage text from one accessory state snapshot.
 * StartFragment.updateBattery posts it with runOnUiThread, so these view writes happen on the UI
 * thread. It reads the fragment's batteryIcon, batteryText and accessorySettings fields directly.
 */
package com.velnenor.hostapp.swr30.activity.fragment;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.accessory.event.AccessoryState;

final class BatteryUpdateRunnable implements Runnable {
    final StartFragment fragment;
    final AccessoryState status;

    BatteryUpdateRunnable(final StartFragment startFragment, final AccessoryState accessoryState) {
        this.fragment = startFragment;
        this.status = accessoryState;
    }

    @Override
    public final void run() {
        int resource = status.isCharging() ? R.drawable.battery_charging_level_list_drawable
                : R.drawable.battery_status_level_list_drawable;
        fragment.batteryIcon.setImageResource(resource);

        if (status.isConnected()) {
            fragment.batteryText.setText(String.format("%d%%", Integer.valueOf(status.getLevel())));
            fragment.batteryIcon.setImageLevel(status.getLevel());
        } else {
            // When disconnected with stamina mode on, both the text and the icon level keep
            // whatever they showed before.
            if (!fragment.accessorySettings.isStaminaModeOn()) {
                fragment.batteryText.setText(R.string.battery_unknown);
                fragment.batteryIcon.setImageLevel(
                        fragment.getResources().getInteger(R.integer.battery_disconnected));
            }
        }
    }
}
