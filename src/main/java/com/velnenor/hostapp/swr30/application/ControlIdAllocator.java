package com.velnenor.hostapp.swr30.application;

import com.velnenor.hostapp.swr30.extension.ScreenId;
import com.velnenor.hostapp.swr30.extension.ScreenIdFactory;
import com.velnenor.hostapp.swr30.proto.AppSection;

/**
 * Produces sequential ids for controls.
 * <p/>
 * The next id to be used is stored in the application preferences. Notifications always get id -1.
 */
final class ControlIdAllocator implements ScreenIdFactory {

    final SettingsStore preferences;
    final AppConstants owner;

    int nextControlId;

    ControlIdAllocator(AppConstants owner, SettingsStore preferences) {
        this.preferences = preferences;
        this.owner = owner;
        // The counter is persisted, so ids continue across restarts. It starts at 1 when nothing
        // is stored.
        nextControlId = preferences.getInt("next_control_id", 1);
    }

    @Override
    public final ScreenId createId(AppSection section) {
        final ScreenId id;
        if (section == AppSection.NOTIFICATIONS) {
            // All notifications share id -1 and use no counter value.
            id = new ScreenId(section, (short) -1);
        } else {
            // The cast keeps only the low 16 bits: 32767 stays 32767, 32768 becomes -32768, and
            // 65535 becomes -1, the value used for notifications.
            id = new ScreenId(section, (short) nextControlId);
            nextControlId++;
            // Saved after every increment, so an id handed out here is not handed out again after
            // a restart.
            preferences.putInt("next_control_id", nextControlId);
        }

        return id;
    }

}
