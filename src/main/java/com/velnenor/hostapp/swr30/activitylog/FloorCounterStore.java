/*
 * Reads a stored floor counter from SettingsStore under the key "floor_counter", giving 0 when
 * nothing has been stored.
 */
package com.velnenor.hostapp.swr30.activitylog;

import com.velnenor.hostapp.swr30.application.SettingsStore;

public final class FloorCounterStore {
    final SettingsStore settings;

    public FloorCounterStore(SettingsStore settingsStore) {
        this.settings = settingsStore;
    }

    public final int getFloorCounter() {
        return this.settings.getInt("floor_counter", 0);
    }
}
