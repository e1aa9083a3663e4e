package com.velnenor.hostapp.swr30.accessory;

/**
 * The stamina mode the user chose, stored by name under preference_stamina_mode_type.
 */
public enum StaminaModeType {

    /**
     * Reordering these constants changes ordinal() and the order of values().
     */
    OFF,
    AUTO,
    MANUAL,
    MANUAL_WITH_AUTO_FALLBACK

}
