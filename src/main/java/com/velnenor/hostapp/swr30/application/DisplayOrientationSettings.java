/*
 * Keeps the display orientation in a SettingsStore under the key display_orientation, as the enum
 * constant's name. The constructor writes right when the key is absent, so a new store reads as
 * right orientation.
 */
package com.velnenor.hostapp.swr30.application;

public final class DisplayOrientationSettings {
    private final SettingsStore store;


    public DisplayOrientationSettings(SettingsStore store) {
        this.store = store;
        if (!this.store.contains("display_orientation")) {
            this.store.putString("display_orientation", DisplayOrientation.right.name());
        }
    }

    public final void setRightOrientation(boolean rightOrientation) {
        String orientation = rightOrientation ? DisplayOrientation.right.name() : DisplayOrientation.left.name();
        this.store.putString("display_orientation", orientation);
    }

    public final boolean isRightOrientation() {
        // Any stored string other than right, including left or an unknown value, reads as false.
        return this.store.getString("display_orientation", DisplayOrientation.right.name())
                .equals(DisplayOrientation.right.name());
    }
}
