package com.velnenor.hostapp.swr30.accessory.event;

/**
 * Represents a Swr30 that is connected and has an up to date charging state.
 */
public final class ChargingState implements AccessoryState {

    private final int level;

    private final boolean charging;

    /**
     * Creates a new charging state object.
     * @param level The percentage charged.
     * @param charging Whether the Swr30 is charging or not.
     */
    public ChargingState(int level, boolean charging) {
        this.level = level;
        this.charging = charging;
    }

    @Override
    public boolean isConnected() {
        return true;
    }

    @Override
    public boolean isCharging() {
        return charging;
    }

    @Override
    public int getLevel() {
        return level;
    }

    /**
     * Equal only to another ChargingState with the same level and charging flag. A
     * DisconnectedState is never equal to it.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AccessoryState that = (AccessoryState)o;

        return that.isConnected()
                && level == that.getLevel()
                && charging == that.isCharging();
    }


    /**
     * Uses the same two fields as equals. For example, level 80 while charging gives 31 * 80 + 1 =
     * 2481.
     */
    @Override
    public int hashCode() {
        int result = level;
        result = 31 * result + (charging ? 1 : 0);
        return result;
    }
}
