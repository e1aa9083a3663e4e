package com.velnenor.hostapp.swr30.accessory;

import com.velnenor.hostapp.swr30.utils.TimeOfDay;

/**
 * Controls the accessory's update mode and related settings.
 */
public interface AccessoryController {

    /**
     * Checks if automatic updates are enabled.
     */
    public abstract boolean isAutoUpdateEnabled();

    public abstract void checkBattery();

    public abstract void scheduleUpdate();

    public abstract void cancelUpdate();

    /**
     * Registers a {@link CompletionCallback}.
     */
    public abstract void setCompletionCallback(CompletionCallback callback);

    /**
     * Unregisters a {@link CompletionCallback}.
     */
    public abstract void clearCompletionCallback(CompletionCallback callback);

    /**
     * Returns true if the controller is enabled.
     */
    public abstract boolean isEnabled();

    /**
     * Store the do-not-disturb window and the manual sleep window; {@link #skipUpdate()} and
     * {@link #retryUpdate()} send them.
     */
    public abstract void setDndStart(TimeOfDay time);

    public abstract void setDndStop(TimeOfDay time);

    public abstract void setManualSleepStart(TimeOfDay time);

    public abstract void setManualSleepStop(TimeOfDay time);

    public default void addAutoListener(TimeOfDay listener) { setManualSleepStart(listener); }

    public abstract TimeOfDay getAutoToggle();

    public default void addManualListener(TimeOfDay listener) { setManualSleepStop(listener); }

    public abstract TimeOfDay getManualToggle();

    public abstract void pauseUpdate();

    public abstract void startUpdate();

    public default void addStatusListener(TimeOfDay listener) { setDndStart(listener); }

    public abstract TimeOfDay getPrimaryToggle();

    public default void setSecondaryToggle(TimeOfDay enabledOrDisabled) { setDndStop(enabledOrDisabled); }

    public abstract TimeOfDay getSecondaryToggle();

    /**
     * Sets the current update mode.
     */
    public abstract void setUpdateMode(UpdateMode mode);

    /**
     * Returns the current update mode.
     */
    public abstract UpdateMode getUpdateMode();

    public abstract void onUpdateSkipped();

    public abstract void onUpdateFailed();

    /**
     * Returns true if there is an ongoing update.
     */
    public abstract boolean isUpdating();

    /**
     * Returns true if the battery is considered low.
     */
    public abstract boolean isBatteryLow();

    public abstract void retryUpdate();

    public abstract void skipUpdate();
}
