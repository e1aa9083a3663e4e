/*
 * Lists three stamina modes numbered 0 to 2 and maps a wire number back to its constant.
 */
package com.velnenor.hostapp.swr30.proto;

public enum StaminaMode {
    STAMINA_MODE_OFF(0),
    STAMINA_MODE_ON(1),
    STAMINA_MODE_AUTOMATIC(2);

    private static com.google.c.m<StaminaMode> converter = new StaminaModeMap();

    final int value;

    StaminaMode(int paramInt) {
        this.value = paramInt;
    }

    /**
     * Numbers other than 0, 1 or 2 give null; 2 falls out of the switch to the return of
     * STAMINA_MODE_AUTOMATIC.
     */
    public static StaminaMode valueOf(int paramInt) {
        switch (paramInt) {
            default:
                return null;
            case 0:
                return STAMINA_MODE_OFF;
            case 1:
                return STAMINA_MODE_ON;
            case 2:
        }
        return STAMINA_MODE_AUTOMATIC;
    }
}
