package com.velnenor.hostapp.swr30.accessory;

import com.velnenor.hostapp.swr30.utils.TimeOfDay;

/**
 * Controls the accessory's settings: stamina mode, theme, do-not-disturb and manual sleep.
 */
public interface AccessoryController {

    /**
     * Checks if the light theme is selected.
     */
    public abstract boolean isLightTheme();

    public abstract void pushStaminaMode();

    public abstract void pushOutOfRangeAlert();

    public abstract void syncTime();

    /**
     * Registers a {@link CompletionCallback}.
     */
    public abstract void addCompletionCallback(CompletionCallback callback);

    /**
     * Unregisters a {@link CompletionCallback}.
     */
    public abstract void removeCompletionCallback(CompletionCallback callback);

    /**
     * Returns true if any smart wake-up alarm is enabled.
     */
    public abstract boolean hasEnabledAlarm();

    /**
     * Store the do-not-disturb window and the manual sleep window; {@link #pushDndWindow()} and
     * {@link #pushManualSleep()} send them.
     */
    public abstract void setDndStart(TimeOfDay time);

    public abstract void setDndStop(TimeOfDay time);

    public abstract void setManualSleepStart(TimeOfDay time);

    public abstract void setManualSleepStop(TimeOfDay time);

    public default void addAutoListener(TimeOfDay listener) { setManualSleepStart(listener); }

    public abstract TimeOfDay getManualSleepStart();

    public default void addManualListener(TimeOfDay listener) { setManualSleepStop(listener); }

    public abstract TimeOfDay getManualSleepStop();

    public abstract void disableDnd();

    public abstract void notifySettingsChanged();

    public default void addStatusListener(TimeOfDay listener) { setDndStart(listener); }

    public abstract TimeOfDay getDndStart();

    public default void setSecondaryToggle(TimeOfDay enabledOrDisabled) { setDndStop(enabledOrDisabled); }

    public abstract TimeOfDay getDndStop();

    /**
     * Sets the stamina mode.
     */
    public abstract void setStaminaMode(StaminaModeType mode);

    /**
     * Returns the stamina mode.
     */
    public abstract StaminaModeType getStaminaMode();

    public abstract void applyLightTheme();

    public abstract void applyDarkTheme();

    /**
     * Returns true if do-not-disturb is enabled.
     */
    public abstract boolean isDndEnabled();

    /**
     * Returns true if the band is in stamina mode.
     */
    public abstract boolean isStaminaModeOn();

    public abstract void pushManualSleep();

    public abstract void pushDndWindow();
}
