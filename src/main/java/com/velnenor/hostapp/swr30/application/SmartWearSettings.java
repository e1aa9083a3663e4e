/*
 * Keeps the watch settings in a SettingsStore and sends them to the accessory as Config requests.
 * On connect it sends the time, a Config with an empty Settings2, the do-not-disturb window, the
 * stamina mode and the out-of-range alert flag, in that order. Manual sleep and theme go out only
 * when pushManualSleep or a theme method is called. Incoming Config messages update the stored
 * theme name or the battery level that isStaminaModeOn reads. Each request carries its own result
 * callback, and the do-not-disturb and manual sleep ones call notifySettingsChanged on success.
 */
package com.velnenor.hostapp.swr30.application;

import android.content.Context;
import android.text.format.DateFormat;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.accessory.Accessory;
import com.velnenor.hostapp.swr30.accessory.AccessoryController;
import com.velnenor.hostapp.swr30.accessory.AccessoryListener;
import com.velnenor.hostapp.swr30.accessory.CompletionCallback;
import com.velnenor.hostapp.swr30.accessory.MessageListener;
import com.velnenor.hostapp.swr30.accessory.StaminaModeType;
import com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup.ScheduledAlarmManager;
import com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup.SmartWakeUpAlarmManager;
import com.velnenor.hostapp.swr30.proto.Config;
import com.velnenor.hostapp.swr30.proto.DndMessage;
import com.velnenor.hostapp.swr30.proto.FlagMessage;
import com.velnenor.hostapp.swr30.proto.RangeMessage;
import com.velnenor.hostapp.swr30.proto.RecordBuilder;
import com.velnenor.hostapp.swr30.proto.Settings2;
import com.velnenor.hostapp.swr30.proto.StaminaMessage;
import com.velnenor.hostapp.swr30.proto.StaminaMode;
import com.velnenor.hostapp.swr30.proto.Theme;
import com.velnenor.hostapp.swr30.proto.ValueMessage;
import com.velnenor.hostapp.swr30.utils.DateTimeUtils;
import com.velnenor.hostapp.swr30.utils.TimeOfDay;
import com.velnenor.smartwakeup.library.alarm.SmartWakeUpAlarm;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Setters here only write preferences. The push methods read those preferences and send a Config
 * request to the accessory. Callbacks added with addCompletionCallback are notified through
 * notifySettingsChanged.
 */
public class SmartWearSettings implements AccessoryListener, MessageListener,
        AccessoryController {

    private static final Class<SmartWearSettings> ownerClass = SmartWearSettings.class;

    private final Context context;
    private final Accessory accessory;
    private final SettingsStore preferences;
    /**
     * Callbacks must not add or remove callbacks inside onComplete: notifySettingsChanged walks
     * this ArrayList with its iterator, which can then throw ConcurrentModificationException.
     */
    private final List<CompletionCallback> listeners;
    private final ScheduledAlarmManager smartWakeUpSettings;

    /**
     * Stays at 100 until an options message reports a value. isStaminaModeOn compares it against 18.
     */
    private int batteryLevel;

    public SmartWearSettings(Context context, Accessory accessory, SettingsStore preferences,
            ScheduledAlarmManager smartWakeUpSettings) {
        this.listeners = new ArrayList<CompletionCallback>();
        this.batteryLevel = 100;
        this.context = context;
        this.preferences = preferences;
        this.accessory = accessory;
        this.smartWakeUpSettings = smartWakeUpSettings;
    }

    /**
     * Case-insensitive match on the dark-theme string resource; any other name, the light one or
     * an unknown value, maps to THEME_LIGHT. A null name throws NullPointerException.
     */
    private Theme themeFromName(String name) {
        if (name.equalsIgnoreCase(this.context.getString(R.string.preference_value_theme_dark))) {
            return Theme.THEME_DARK;
        }
        return Theme.THEME_LIGHT;
    }

    /**
     * Only a theme whose number is 2 yields the dark name; every other number yields the light
     * name. These names are what themeFromName and isLightTheme read back.
     */
    private String themeToName(Theme theme) {
        return theme.number != 2 ? this.context.getString(R.string.preference_value_theme_light)
                : this.context.getString(R.string.preference_value_theme_dark);
    }

    private void pushThemeToAccessory() {

        // Reads the stored name, light by default, and hands it to StringCallback along with the
        // request.
        final String str = this.preferences
                .getString("display_color_theme", R.string.preference_value_theme_light);
        Theme theme = themeFromName(str);
        // The theme travels in the Settings2 slot that onAccessoryConnected sends empty.
        Settings2 setting = Settings2.newBuilder().setTheme(theme).build();
        Config info = Config.newBuilder().setBluetoothInfo(setting).build();
        this.accessory.sendRequest(info, new StringCallback(this, str));
    }

    private void pushTimeSync() {
        Date date = new Date();
        // The clock is read once: the same Date goes to RecordCallback with the built Config, so
        // the callback gets the exact instant that was sent.
        final int timestamp = DateTimeUtils.toEpochSeconds(date.getTime());
        RecordBuilder builder = Config.newBuilder();
        // The active flag carries whether the phone uses 24-hour time.
        ValueMessage timeMessage = ValueMessage.newBuilder()
                .setValue(timestamp)
                .setActive(DateFormat.is24HourFormat(this.context))
                .build();
        // Reject the message unless it is fully initialized
        byte initialized = timeMessage.memoizedIsInitialized;
        // -1 is switched to 1 and passes, 1 passes, and any other value throws before anything is
        // sent; pushDndWindow, pushManualSleep, pushStaminaMode and pushOutOfRangeAlert repeat
        // this check.
        if (initialized == -1) {
            timeMessage.memoizedIsInitialized = 1;
        } else if (initialized != 1) {
            throw new com.google.c.q();
        }
        // The message is set on the builder field directly, and its presence bit is ORed into
        // bitField0 without clearing other bits.
        builder.processInfo = timeMessage;
        builder.bitField0 |= 0x20000;
        Config info = builder.build();
        this.accessory.sendRequest(info, new RecordCallback(this, date, info));
    }

    @Override
    public final void onAccessoryConnected(Accessory accessory) {
        pushTimeSync();
        // Config with an empty Settings2, the slot pushThemeToAccessory fills with a theme; the
        // theme itself is not pushed on connect.
        Settings2 setting = Settings2.newBuilder().build();
        Config config = Config.newBuilder().setBluetoothInfo(setting).build();
        this.accessory.sendRequest(config, new IgnoringCallback(this));
        pushDndWindow();
        pushStaminaMode();
        pushOutOfRangeAlert();
    }

    /**
     * Nothing to undo: no subscriptions are held, and batteryLevel keeps its last reported value,
     * which the AUTO case of isStaminaModeOn uses while disconnected.
     */
    @Override
    public final void onAccessoryDisconnected(Accessory accessory) {
    }

    @Override
    public final void addCompletionCallback(CompletionCallback callback) {
        // Duplicates are not checked. A callback added twice is called twice per notifySettingsChanged.
        this.listeners.add(callback);
    }

    @Override
    public final void setStaminaMode(StaminaModeType mode) {
        // Stored by enum name. getStaminaMode parses it back with valueOf, so renaming a constant
        // makes stored values unreadable.
        this.preferences.putString("preference_stamina_mode_type", mode.name());
    }

    @Override
    public final void removeCompletionCallback(CompletionCallback callback) {
        // ArrayList removes only the first occurrence, so a callback added twice stays registered
        // once.
        this.listeners.remove(callback);
    }

    @Override
    public final void syncTime() {
        // Reads the clock at each call, so every sync sends a fresh timestamp.
        pushTimeSync();
    }

    @Override
    public final void disableDnd() {
        // Writes false to the flag that isDndEnabled reads, then notifies callbacks. Nothing is sent
        // to the accessory here.
        this.preferences.putBoolean("preference_dnd", false);
        notifySettingsChanged();
    }

    @Override
    public final void notifySettingsChanged() {
        // Runs each callback in insertion order on the calling thread; an exception from one skips
        // the rest.
        for (CompletionCallback callback : this.listeners) {
            callback.onComplete();
        }
    }

    @Override
    public final void onMessage(Config info) {
        // A message with both display info and options updates only the theme; battery level
        // changes only when display info is absent.
        if (info.hasDisplayInfo()) {
            String name = themeToName(info.displayInfo.theme);
            this.preferences.putString("display_color_theme", name);
        } else if (info.hasOptions()) {
            // options.id becomes the battery level; e.g. 15 in AUTO mode while disconnected makes
            // isStaminaModeOn return true, and 19 makes it false.
            this.batteryLevel = info.options.id;
        }
    }

    @Override
    public final void setDndStart(TimeOfDay time) {
        // Setters only persist. pushDndWindow reads these values and pushes them.
        this.preferences.putInt("preference_dnd_start_hour", time.hour);
        this.preferences.putInt("preference_dnd_start_minute", time.minute);
    }

    @Override
    public final void setDndStop(TimeOfDay time) {
        this.preferences.putInt("preference_dnd_stop_hour", time.hour);
        this.preferences.putInt("preference_dnd_stop_minute", time.minute);
    }

    @Override
    public final void setManualSleepStart(TimeOfDay time) {
        // Persists only; pushManualSleep reads these keys.
        this.preferences.putInt("preference_manual_sleep_start_hour", time.hour);
        this.preferences.putInt("preference_manual_sleep_start_minute", time.minute);
    }

    @Override
    public final void setManualSleepStop(TimeOfDay time) {
        this.preferences.putInt("preference_manual_sleep_stop_hour", time.hour);
        this.preferences.putInt("preference_manual_sleep_stop_minute", time.minute);
    }

    @Override
    public final boolean hasEnabledAlarm() {
        // Builds a new SmartWakeUpAlarmManager per call; returns true at the first enabled alarm
        // and false when the list is empty or all alarms are disabled.
        SmartWakeUpAlarm[] alarms =
                new SmartWakeUpAlarmManager(this.context, this.smartWakeUpSettings, this.accessory)
                        .getAllAlarms();

        for (SmartWakeUpAlarm alarm : alarms) {
            if (alarm.enabled) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean isDndEnabled() {
        // False when the key was never written.
        return this.preferences.getBoolean("preference_dnd", false);
    }

    @Override
    public final boolean isStaminaModeOn() {
        // Always true for MANUAL and MANUAL_WITH_AUTO_FALLBACK. For AUTO it is true only when
        // batteryLevel is 18 or less and the accessory is not connected.
        return (getStaminaMode() == StaminaModeType.MANUAL) || (getStaminaMode() == StaminaModeType.MANUAL_WITH_AUTO_FALLBACK) || (getStaminaMode() == StaminaModeType.AUTO && this.batteryLevel <= 18 && !this.accessory.isConnected());
    }

    @Override
    public final TimeOfDay getDndStart() {
        // Hour and minute fall back to their integer resources independently, so one stored key
        // may be combined with a default for the other.
        return new TimeOfDay(this.preferences.getIntRes("preference_dnd_start_hour",
                R.integer.default_dnd_start_hour),
                this.preferences.getIntRes("preference_dnd_start_minute",
                        R.integer.default_dnd_start_minute));
    }

    @Override
    public final TimeOfDay getDndStop() {
        return new TimeOfDay(
                this.preferences.getIntRes("preference_dnd_stop_hour",
                        R.integer.default_dnd_stop_hour),
                this.preferences.getIntRes("preference_dnd_stop_minute",
                        R.integer.default_dnd_stop_minute));
    }

    @Override
    public final TimeOfDay getManualSleepStart() {
        // Reads the manual sleep start time; getManualSleepStop reads the stop time.
        return new TimeOfDay(

                this.preferences.getIntRes("preference_manual_sleep_start_hour",
                        R.integer.default_manual_sleep_start_hour),
                this.preferences.getIntRes("preference_manual_sleep_start_minute",
                        R.integer.default_manual_sleep_start_minute));
    }

    @Override
    public final TimeOfDay getManualSleepStop() {
        return new TimeOfDay(
                this.preferences.getIntRes("preference_manual_sleep_stop_hour",
                        R.integer.default_manual_sleep_stop_hour),
                this.preferences.getIntRes("preference_manual_sleep_stop_minute",
                        R.integer.default_manual_sleep_stop_minute));
    }

    @Override
    public final void pushDndWindow() {
        boolean isEnabled = isDndEnabled();
        TimeOfDay start = getDndStart();
        TimeOfDay stop = getDndStop();

        // Times go as minutes since midnight: 22:30 becomes 22 * 60 + 30 = 1350. A window across
        // midnight, such as 1350 to 07:00 = 420, is sent with end below start.
        DndMessage message = DndMessage.newBuilder()
                .setEnabled(isEnabled)
                .setStartMinutes((start.hour * 60) + start.minute)
                .setEndMinutes((stop.hour * 60) + stop.minute)
                .build();

        // Reject the message unless it is fully initialized
        byte initialized = message.memoizedIsInitialized;
        if (initialized == -1) {
            message.memoizedIsInitialized = 1;
        } else if (initialized != 1) {
            throw new com.google.c.q();
        }

        // The do-not-disturb message travels in the slot set by setStorageInfo.
        Config info = Config.newBuilder().setStorageInfo(message).build();

        // The callback receives the exact values sent and notifies completion callbacks only on
        // success.
        this.accessory.sendRequest(info,
                new DndUpdateCallback(this, isEnabled, start, stop));
    }

    @Override
    public final void pushManualSleep() {
        // Manual sleep is off unless the flag was stored as true.
        boolean enabled = this.preferences.getBoolean("preference_manual_sleep", false);
        TimeOfDay start = getManualSleepStart();
        TimeOfDay end = getManualSleepStop();

        // Same minutes encoding as the do-not-disturb window: 23:00 gives 1380 and 06:15 gives
        // 375.
        RangeMessage msg = RangeMessage.newBuilder()
                .setEnabled(enabled)
                .setStartMinutes((start.hour * 60) + start.minute)
                .setEndMinutes((end.hour * 60) + end.minute)
                .build();

        // Reject the message unless it is fully initialized
        byte initialized = msg.memoizedIsInitialized;
        if (initialized == -1) {
            msg.memoizedIsInitialized = 1;
        } else if (initialized != 1) {
            throw new com.google.c.q();
        }

        // The range travels in the slot set by setPushInfo.
        Config info = Config.newBuilder().setPushInfo(msg).build();

        this.accessory
                .sendRequest(info, new ManualSleepUpdateCallback(this, enabled, start, end));
    }

    @Override
    public final void pushStaminaMode() {
        (new Object[1])[0] = getStaminaMode();

        StaminaModeType updateMode = getStaminaMode();
        StaminaMode mode = null;
        // MANUAL and MANUAL_WITH_AUTO_FALLBACK both map to STAMINA_MODE_ON, so the accessory
        // cannot tell them apart.
        switch (updateMode) {
            case OFF:
                mode = StaminaMode.STAMINA_MODE_OFF;
                break;
            case MANUAL:
                mode = StaminaMode.STAMINA_MODE_ON;
                break;
            case MANUAL_WITH_AUTO_FALLBACK:
                mode = StaminaMode.STAMINA_MODE_ON;
                break;
            case AUTO:
                mode = StaminaMode.STAMINA_MODE_AUTOMATIC;
                break;
            default:
                new StringBuilder("Nothing returned for: ").append(updateMode);
        }

        StaminaMessage message = StaminaMessage.newBuilder()
                .setMode(mode)
                .build();

        // Reject the message unless it is fully initialized
        byte initialized = message.memoizedIsInitialized;
        if (initialized == -1) {
            message.memoizedIsInitialized = 1;
        } else if (initialized != 1) {
            throw new com.google.c.q();
        }

        // Stamina travels in the slot set by setPermissionInfo.
        Config info = Config.newBuilder().setPermissionInfo(message).build();

        // The callback receives the StaminaMode that was sent.
        this.accessory.sendRequest(info, new NameLoggingCallback(this, mode));
    }

    @Override
    public final void pushOutOfRangeAlert() {
        // The alert is sent as disabled when the key was never stored.
        boolean enabled = this.preferences.getBoolean("alert_out_of_range", false);

        FlagMessage msg = FlagMessage.newBuilder().setEnabled(enabled).build();

        // Reject the message unless it is fully initialized
        byte initialized = msg.memoizedIsInitialized;
        if (initialized == -1) {
            msg.memoizedIsInitialized = 1;
        } else if (initialized != 1) {
            throw new com.google.c.q();
        }

        // The flag travels in the slot set by setSyncInfo.
        Config info = Config.newBuilder().setSyncInfo(msg).build();

        this.accessory.sendRequest(info, new BooleanCallback(this, enabled));
    }

    @Override
    public final void applyLightTheme() {
        // Forces the light theme, stores it and pushes it; applyDarkTheme does the same with dark.
        String val = themeToName(Theme.THEME_LIGHT);
        // Writes before pushing, since pushThemeToAccessory reads the theme back from the store.
        this.preferences.putString("display_color_theme", val);
        pushThemeToAccessory();
    }

    @Override
    public final void applyDarkTheme() {
        String val = themeToName(Theme.THEME_DARK);
        this.preferences.putString("display_color_theme", val);
        pushThemeToAccessory();
    }

    @Override
    public final boolean isLightTheme() {
        // With nothing stored, the default light name makes this return true.
        String name = this.preferences
                .getString("display_color_theme", R.string.preference_value_theme_light);
        return themeFromName(name) == Theme.THEME_LIGHT;
    }

    @Override
    public final StaminaModeType getStaminaMode() {
        // Legacy migration runs only when the new key is missing and the old boolean exists: true
        // becomes MANUAL, false becomes OFF. setStaminaMode then writes the new key, so later
        // calls skip this branch; the old key is left in place.
        if ((!this.preferences.contains("preference_stamina_mode_type")) && (this.preferences
                .contains("preference_stamina_mode"))) {
            new StringBuilder("No new Stamina mode found, getting legacy mode: ").append(
                    this.preferences.getBoolean("preference_stamina_mode", false));
            setStaminaMode(this.preferences.getBoolean("preference_stamina_mode", false) ?
                    StaminaModeType.MANUAL :
                    StaminaModeType.OFF);
        }
        // Defaults to OFF. A stored name that matches no StaminaModeType constant makes valueOf throw.
        return StaminaModeType.valueOf(
                this.preferences.getString("preference_stamina_mode_type", StaminaModeType.OFF.name()));
    }
}
