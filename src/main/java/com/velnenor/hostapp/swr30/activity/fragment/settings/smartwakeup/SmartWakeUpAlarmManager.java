package com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.accessory.Accessory;
import com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup.database.SmartWakeUpAlarmProvider;
import com.velnenor.hostapp.swr30.proto.Config;
import com.velnenor.hostapp.swr30.proto.SettingsMessage;
import com.velnenor.hostapp.swr30.utils.DateTimeUtils;
import com.velnenor.smartwakeup.library.alarm.SmartWakeUpAlarm;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Wrapper class to handle smart wake up alarms
 */
public class SmartWakeUpAlarmManager {

    /**
     * Tag string for logger
     */
    private static final Class<SmartWakeUpAlarmManager> logTag = SmartWakeUpAlarmManager.class;

    /**
     * Context used for accessing resources and for doing queries to the database
     */
    public final Context context;

    /**
     * The state in which this instance operates with
     */
    private final ScheduledAlarmManager state;

    /**
     * Manager responsible for sending alarms to accessory
     */
    private final Accessory accessoryManager;

    /**
     * Creates a new instance of this class
     *
     * @param context     the context used for accessing resources
     * @param accessoryManager the manager used for sending alarms to accessory
     */
    public SmartWakeUpAlarmManager(Context context, ScheduledAlarmManager state, Accessory accessoryManager) {
        this.context = context;
        this.state = state;
        this.accessoryManager = accessoryManager;
    }

    /**
     * Append separator to the builder and disable the last item
     *
     * @param builder the [grey] string to append separator to
     * @param itemEnabled whether to disable the last item or not
     * @param offset current offset in the string builder
     * @return current offset
     */
    private static int appendSeparator(SpannableStringBuilder builder, boolean itemEnabled, int offset) {
        // The separator is two characters, which is why the offset is advanced by 2 below.
        builder.append(", ");

        // The separator takes the grey of the day before it, so a disabled day and its trailing
        // comma match.
        if (!itemEnabled) {
            applyGreyColor(builder, offset, ", ");
        }

        offset += 2;
        return offset;
    }

    /**
     * Applies a grey color to the input item in the given string builder.
     *
     * @param builder the string to grey
     * @param offset offset to start in string builder
     * @param item the item to to grey in string builder
     */
    private static void applyGreyColor(SpannableStringBuilder builder, int offset,
                                       String item) {

        // get the last day added
        int start = offset;
        // The span covers [offset, offset + item length). Exclusive flags stop text appended at
        // either edge from inheriting the grey.
        int end = item.length() + start;

        // Span to set text color to grey
        ForegroundColorSpan fcs = new ForegroundColorSpan(Color.GRAY);

        // Set the text color for the item
        builder.setSpan(fcs, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Returns an array containing all weekdays to allow UI code to show which days alarm is repeated
     * E.g. Fri,Sat,Sun. Also gives information about which days to show as enabled and disabled.
     *
     * The array is localized based on the current locale. To discover day enabled and disabled status
     * the given repeat bit flag is supplied.
     *
     * Each value in the array is of type RepeatDay, which shows the
     * weekday and its state (enabled|disabled) where disabled dates are shown as greyed out in UI.
     *
     * @param repeat bit-field where a set bit means the day is enabled
     * @return array containing weekdays starting on monday in localized format and its current selected state
     */
    public static RepeatDay[] getWeekdays(int repeat) {
        // Builds the list in Calendar order, where Sunday is day 1, and rotates it afterwards. For
        // example, repeat 65 (bits 0 and 6) gives Monday to Friday disabled and Saturday and
        // Sunday enabled.
        ArrayList<RepeatDay> weekdays = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();

        for (int i = 1; i <= 7; i++) {
            // Calendar day i is read from bit i-1 of repeat, so Sunday is bit 0 and Saturday is
            // bit 6.
            calendar.set(Calendar.DAY_OF_WEEK, i);
            String dayText = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault());
            // Bit set = enabled, bit unset = disabled
            boolean dayIsEnabled = ((repeat >> (i-1)) & 1) > 0; // 1 for enabled and 0 for disabled

             // Upcase first letter of the day name
            dayText = dayText.substring(0, 1).toUpperCase(Locale.getDefault()) + dayText.substring(1);
            weekdays.add(new RepeatDay(dayIsEnabled, dayText, i));
        }

        // Now make sure to push Sunday at the end of the list
        RepeatDay first = weekdays.get(0);
        // Moving Calendar day 1 to the end makes the returned order Monday through Sunday,
        // whatever the locale's first day is.
        weekdays.remove(0);
        weekdays.add(first);

        // Convert to array and return it
        return weekdays.toArray(new RepeatDay[weekdays.size()]);
    }

    /**
     * Send alarms to accessory
     *
     * @param alarms array containing alarms to send
     */
    private void sendAlarms(SmartWakeUpAlarm[] alarms) {
        for(SmartWakeUpAlarm alarm : alarms) {
            sendAlarm(alarm);
        }
    }

    /**
     * Send alarm to accessory
     *
     * @param alarm the alarm to send
     */
    private void sendAlarm(final SmartWakeUpAlarm alarm) {

        SettingsMessage settingsMsg = SettingsMessage.newBuilder()
                .setAlarmIndex(alarm.alarmIndex)

                .setAlarmTime(alarm.hour * 60 + alarm.minute)
                .setHasAlarmSignal(alarm.hasAlarmSignal)
                .setRepeat(alarm.repeat)
                .setSmartInterval(alarm.smartInterval)
                .setEnabled(alarm.enabled)
                .buildPartial();

        // Make sure the message is fully initialized before sending it
        boolean initialized = true;
        byte isInitialized = settingsMsg.initialized;
        if (isInitialized != -1) {
            if (isInitialized != 1) {
                initialized = false;
            }
        } else {
            settingsMsg.initialized = 1;
        }
        if (!initialized) {
            throw new com.google.c.q();
        }

        Config configMsg = Config.newBuilder()
                    .setUsbInfo(settingsMsg)
                    .buildPartial();

        new StringBuilder("Sending smart wake up alarm: ").append(alarm);
        accessoryManager.sendRequest(configMsg, new SendCallback(this));
    }

    /**
     * Cancels all scheduled alarms and schedules the enabled single time alarms again
     */
    private void rescheduleAlarms() {
        // Every stored schedule is cancelled and the store is emptied before anything is rebuilt,
        // so stale entries never survive a save.
        ScheduledAlarmManager manager = state;
        for (AlarmEntry scheduled : manager.repository.getAll()) {
            manager.scheduler.cancel(scheduled);
        }
        manager.repository.replaceAll(new ArrayList<AlarmEntry>());

        for (SmartWakeUpAlarm alarm : getAllAlarms()) {
            // Only enabled single-time alarms (repeat 0) get a schedule here. Repeating and
            // disabled alarms end up with none.
            if (alarm.enabled && alarm.repeat == 0) {
                ScheduledAlarmManager scheduleState = state;
                Calendar now = Calendar.getInstance();
                Calendar alarmTime = Calendar.getInstance();
                alarmTime.set(Calendar.HOUR_OF_DAY, alarm.hour);
                alarmTime.set(Calendar.MINUTE, alarm.minute);
                alarmTime.set(Calendar.SECOND, 0);

                // Time already passed today, so schedule it for tomorrow
                if (alarmTime.before(now)) {
                    // For example, an alarm at 06:00 built at 22:00 lands on 06:00 the next day.
                    alarmTime.add(Calendar.DAY_OF_YEAR, 1);
                }

                AlarmEntry scheduled = new AlarmEntry(alarm.rowId, alarmTime.getTimeInMillis());
                List<AlarmEntry> scheduledAlarms = scheduleState.repository.getAll();
                // The contains check keeps the stored list free of duplicates. The scheduler is
                // called either way.
                if (!scheduledAlarms.contains(scheduled)) {
                    scheduledAlarms.add(scheduled);
                    scheduleState.repository.replaceAll(scheduledAlarms);
                }
                scheduleState.scheduler.schedule(scheduled);
            }
        }
    }

    /**
     * Find free alarm index
     *
     * @return integer value representing free slot, -1 if no slot could be found (meaning everything is full)
     */
    private int findFreeIndex() {
        Cursor c = null;
        // Stays -1 when every index in 0..maxAlarms-1 is taken, or when the column lookup throws.
        int index = -1;
        try {
            // Fetch all alarms and their indexes (ordered by index)
            c = context.getContentResolver().query(SmartWakeUpAlarmProvider.CONTENT_URI,
                    new String[]{"alarm_index"},
                    null, null,
                    "alarm_index asc");

            // Temporary storage for found indexes
            // Check each available index to see which are available (loop through max alarms)
            ArrayList<Integer> indexes = new ArrayList<>();

            // TODO: Make a static method somewhere to fetch it
            int maxAlarms = context.getResources().getInteger(R.integer.max_num_alarms);

            // Read all alarm indexes in database
            if (c != null && c.moveToFirst()) {
                int columnIndex = c.getColumnIndexOrThrow("alarm_index");
                do {
                    indexes.add(c.getInt(columnIndex));
                } while(c.moveToNext());

                // Find free index
                for (int i = 0; i < maxAlarms; i++) {
                    // Takes the lowest unused index. For example, stored indexes {0, 1, 3} give 2.
                    if (!indexes.contains(i)) {
                        index = i;
                        break;
                    }
                }
            } else {
                // A null or empty result means nothing is stored, so the first index is free.
                index = 0;
            }
        } catch (IllegalArgumentException ex) {
            // Index column missing, no free index can be determined
        } finally {
            // Close cursor when done
            if (c != null) c.close();
        }
        return index;
    }

    /**
     *
     * Adds an alarm at specified time
     *
     * @param time accepts all time examples e.g. 18:00 18:01 18:20 etc.
     */
    public final int addAlarmAtTime(long time) {
        // Return codes: 1 saved, 2 in the past, 3 more than a day ahead, 4 conflict, 5 no free
        // slot.
        SmartWakeUpAlarm[] alarmArr = getAllAlarms();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);

        SmartWakeUpAlarm current = null;
        for (SmartWakeUpAlarm alarm : alarmArr) {
            // If alarm is enabled for a single time and hour and minute matches, use this alarm
            if (alarm.hour == calendar.get(Calendar.HOUR_OF_DAY)
                    && (alarm.minute == calendar.get(Calendar.MINUTE))) {
                // A single-time alarm at the same hour and minute is reused, so it keeps its row
                // and index instead of adding a new one.
                if(alarm.repeat == 0) {
                    current = alarm;
                    break;
                }
                // An enabled repeating alarm at the same time is reported as a conflict before the
                // time-range checks run.
                if(alarm.enabled) {
                    return 4;
                }
            }
        }

        // Can't place alarms in the past
        if (time < System.currentTimeMillis() + 0L) {
            return 2;
        }
        // Can't place alarms more than 24 hours into the future
        if (time > System.currentTimeMillis() + 86400000L) {
            return 3;
        }
        // block adding if all time slots are taken by multiple alarms
        if (current == null && alarmArr.length >= getMaxAlarms()) {
            return 5;
        }
        if (current == null) {
            // Create new alarm with all required parameters
            current = new SmartWakeUpAlarm(0,
                    0, false, calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE), 0,
                    0, 1, true);
        }

        // Refuse alarms that overlap with other enabled alarms
        if(getConflictingAlarms(current).length > 0) {
            return 4;
        }

        // Set alarm to enabled
        current.enabled = true;

        // Save it and push it to the accessory
        saveAlarm(current, true);

        return 1;
    }

    /**
     * Insert alarm in database or send changes to database if already exists
     *
     * @param alarm the alarm to insert/update to database
     * @param pushToServerNow flag for telling if this alarm should be pushed to the accessory immediately
     * @return alarm inserted in database
     */
    public final SmartWakeUpAlarm saveAlarm(SmartWakeUpAlarm alarm, boolean pushToServerNow) {

        // An id of 0 marks an alarm that has no database row yet.
        boolean add = alarm.rowId == 0L;

        ContentValues values = new ContentValues();
        values.put("smart_interval", alarm.smartInterval);
        values.put("alarm_index", alarm.alarmIndex);
        values.put("hour", alarm.hour);
        values.put("minute", alarm.minute);
        values.put("enabled", alarm.enabled);
        values.put("has_alarm_signal", alarm.hasAlarmSignal);
        values.put("repeat", alarm.repeat);
        values.put("device_id", alarm.deviceId);

        if(add) {
            // Automatically set index for new alarm
            int index = findFreeIndex();
            // Overrides the index put above, because a new alarm gets the lowest free slot.
            values.put("alarm_index", index);

            context.getContentResolver().insert(SmartWakeUpAlarmProvider.CONTENT_URI, values);
            // Reads the row back by index so the returned alarm carries the id the database
            // assigned.
            alarm = getAlarmByIndex(index);
        } else {
            Uri uri = ContentUris.withAppendedId(SmartWakeUpAlarmProvider.CONTENT_URI, alarm.rowId);
            context.getContentResolver().update(uri, values, null, null);
        }

        // This is the call to actually perform the alarm scheduling
        rescheduleAlarms();

        // Only push to the accessory when prompted to do so
        if(pushToServerNow) {
            sendAlarm(alarm);
        }

        return alarm;
    }

    /**
     * Disable alarms in array in database and on the accessory (if alarm exists in database)
     *
     * @param alarms the alarms to disable
     */
    public final void disableAlarms(SmartWakeUpAlarm[] alarms) {
        // A null or empty array sends nothing and leaves the database untouched.
        if(alarms == null || alarms.length <= 0) {
            return;
        }

        // Build a where clause that can be used to search for alarms in database
        // Also add the arguments to the alarm entries into string array

        // TODO: Write test/ verify that this actually does what we want!
        StringBuilder whereClause = new StringBuilder();

        String[] args = new String[alarms.length];
        for(int i = 0; i < args.length; ++i) {
            // Start disabling alarm
            alarms[i].enabled = false;

            // Store it in arguments for database
            args[i] = String.valueOf(alarms[i].rowId);

            // Make sure the id of alarm gets added to args
            if(whereClause.length() > 0) {
                whereClause.append(" OR ");
            }
            // One placeholder per alarm. For example, three alarms give "_id = ? OR _id = ? OR _id
            // = ?" with three id arguments in the same order.
            whereClause.append("_id = ?");
        }

        ContentValues values = new ContentValues();
        values.put("enabled", 0);
        context.getContentResolver().update(SmartWakeUpAlarmProvider.CONTENT_URI, values, whereClause.toString(), args);

        // Send alarms to accessory
        sendAlarms(alarms);
    }

    /**
     * Fetch all alarms
     *
     * @return array containing all stored alarms
     */
    public final SmartWakeUpAlarm[] getAllAlarms() {
        ArrayList<SmartWakeUpAlarm> alarms = new ArrayList<SmartWakeUpAlarm>();
        Cursor c = null;
        try {
            // Rows come back ordered by alarm_index. A null or empty cursor yields an empty array.
            c = context.getContentResolver().query(SmartWakeUpAlarmProvider.CONTENT_URI,
                    null,
                    null, null,
                    "alarm_index asc");

            if(c != null && c.moveToFirst()) {
                do {
                    // Store it in arraylist temporarily
                    alarms.add(new SmartWakeUpAlarm(c));
                } while(c.moveToNext());
            }
        } finally {
            if(c != null) c.close();
        }
        return alarms.toArray(new SmartWakeUpAlarm[alarms.size()]);
    }

    /**
     * Get the conflicting alarms for the given alarm (from database)
     * A conflict is defined as another active (enabled = true) alarm which overlaps with current
     * alarm.
     *
     * @param alarm the alarm which to check against the database
     * @return alarm[] containing alarms that are conflicting
     */
    public final SmartWakeUpAlarm[] getConflictingAlarms(SmartWakeUpAlarm alarm) {
        ArrayList<SmartWakeUpAlarm> alarms = new ArrayList<SmartWakeUpAlarm>();
        for (SmartWakeUpAlarm a : getAllAlarms()) {

            if (a.enabled) {
                boolean conflict = false;

                // Skip alarm that is equal (since equal dates naturally conflict with themselves)
                // and has same intervals
                if (!alarm.equals(a)) {
                    // Check if conflict alarm is in same date range as current alarm
                    int alarm1Days = alarm.repeat == 0 ? alarm.getTodayRepeatBit() : alarm.repeat;
                    int alarm2Days = a.repeat == 0 ? a.getTodayRepeatBit() : a.repeat;

                    if ((alarm1Days & alarm2Days) != 0) {
                        // Check if given times (and thus intervals) actually conflict.
                        int alarm1Start = alarm.getTriggerTimeKey();
                        int alarm1End = alarm.getHourMinuteKey();

                        int alarm2Start = a.getTriggerTimeKey();
                        int alarm2End  = a.getHourMinuteKey();

                        // Overlapping intervals or shared start/end times conflict
                        if (SmartWakeUpAlarm.overlaps(alarm1End, alarm1Start, alarm2End, alarm2Start)
                                || alarm2End == alarm1Start || alarm2Start == alarm1Start
                                || alarm2End == alarm1End || alarm2Start == alarm1End) {
                            conflict = true;
                        }
                    }
                }
                if (conflict) {
                    alarms.add(a);
                }
            }
        }
        return alarms.toArray(new SmartWakeUpAlarm[alarms.size()]);
    }

    /**
     * Finds a suitable text to display what alarm repeat as e.g. Mon, Thu, Sat, Sun
     *
     * Special cases:
     * 1. All 7 days -> "Every day" (localized)
     * 2. Mon,Tue,Wed,Thu,Fri -> "Weekdays" (localized)
     * 3. Sat,Sun -> "Weekend" (localized)
     *
     * @param alarm the alarm to get repeat display text for
     * @param showDisabled shows all days (disabled ones greyed out), else only enabled days
     * @return string containing text representing repeat days
     */
    public final SpannableStringBuilder getRepeatText(SmartWakeUpAlarm alarm, boolean showDisabled) {
        SpannableStringBuilder builder;

        // 65 is bits 0 and 6 (Sunday and Saturday), 62 is bits 1 to 5 (Monday to Friday), and 127
        // is all seven days. Only these exact values use the short labels.
        if (alarm.repeat == 65) {
            // Saturday and Sunday
            builder = new SpannableStringBuilder(context.getString(R.string.weekends));
        } else if (alarm.repeat == 62) {
            // Only weekdays
            builder = new SpannableStringBuilder(context.getString(R.string.weekdays));
        } else  if(alarm.repeat == 127) {
            builder = new SpannableStringBuilder(context.getString(R.string.every_day));
        } else {
            Calendar calendar = Calendar.getInstance();
            builder = new SpannableStringBuilder();

            // Use this as a temporary container variable
            String dayText;
            boolean dayStatus;
            boolean sundayStatus = false;
            // totalOffset always equals the builder's length, so it marks where the next piece of
            // text starts.
            int totalOffset = 0;
            // Remembers the bit of the last day shown, so the separator after it is greyed to
            // match that day.
            int currentBit = 0;

            for (int i = 0; i < 7; i++) {
                // Bit set means the day is enabled
                dayStatus = ((alarm.repeat >> i) & 1) > 0;

                // Disabled days are only shown when requested
                boolean showDay = dayStatus || showDisabled;

                int todayAsCalendar = i + 1;
                // Bit 0 is Sunday. It is held back and appended after Saturday, so the text runs
                // Monday through Sunday.
                if (todayAsCalendar == Calendar.SUNDAY) {
                    // Sunday is appended last
                    sundayStatus = dayStatus;
                    continue;
                }

                // Get day name at time title
                calendar.set(Calendar.DAY_OF_WEEK, i + 1);
                if (showDay) {
                    // Separator ", " if there are entries added to the string already
                    if (builder.length() > 0) {
                        // use prev day to set color
                        totalOffset = appendSeparator(builder, ((alarm.repeat >> currentBit) & 1) > 0, totalOffset);
                    }

                    // Append day
                    dayText = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault());
                    // Normalises the case, e.g. "mon" or "MON" both become "Mon".
                    dayText = dayText.substring(0, 1).toUpperCase(Locale.getDefault())
                            + dayText.substring(1).toLowerCase(Locale.getDefault());

                    builder.append(dayText);

                    // Set grey color if disabled
                    if (!dayStatus) {
                        applyGreyColor(builder, totalOffset, dayText);
                    }

                    // Update offsets
                    totalOffset += dayText.length();
                    currentBit = i;
                }
            }

            // Handle last day, which is a special case
            // if it is enabled or not
            if (sundayStatus || showDisabled) {
                // Get name of sunday (Set to 1 as sunday equals 1 in calendar)
                calendar.set(Calendar.DAY_OF_WEEK, 1);

                dayText = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault());
                dayText = dayText.substring(0, 1).toUpperCase(Locale.getDefault())
                        + dayText.substring(1).toLowerCase(Locale.getDefault());

                // Separator ", " if there are entries added to the string already
                if (builder.length() > 0) {
                    // use prev day to set color
                    totalOffset = appendSeparator(builder, ((alarm.repeat >> currentBit) & 1) > 0, totalOffset);
                }

                builder.append(dayText);

                // Set grey color if disabled
                if (!sundayStatus) {
                    applyGreyColor(builder, totalOffset, dayText);
                }
            }
        }

        return builder;
    }

    /**
     * Gets an alarm in database by alarm index
     * @param alarmIndex index of the alarm
     * @return alarm with the index, else null if nothing is found
     */
    public final SmartWakeUpAlarm getAlarmByIndex(int alarmIndex) {

        Cursor c = null;
        SmartWakeUpAlarm alarm = null;
        // Any exception from the query or from building the alarm gives null, the same as no
        // matching row.
        try {
            // Fetch alarm
            c = context.getContentResolver().query(SmartWakeUpAlarmProvider.CONTENT_URI,
                    null,
                    "alarm_index=?",
                    new String[] { String.valueOf(alarmIndex) },
                    null);

            if(c != null && c.moveToFirst()) {
                alarm = new SmartWakeUpAlarm(c);
            }
        } catch (Exception e) {
            // Return null on failure
            alarm = null;
        } finally {
            if(c != null) c.close();
        }
        return alarm;
    }

    /**
     * Fetches a suitable time text for this alarm
     *
     * @return if smartwakeup is enabled a string such as "18:00-18:20", else it returns "18:20"
     */
    public final String getTimeText(SmartWakeUpAlarm alarm) {

        String startTime, endTime;
        // The start time is shown only when a smart interval is set. Otherwise only the alarm time
        // is used.
        startTime = DateTimeUtils.formatTime(context, alarm.triggerHour, alarm.triggerMinute);
        endTime = DateTimeUtils.formatTime(context, alarm.hour, alarm.minute);

        // If smart interval is set, specify interval, else specify end time (not the smart feature)
        if(alarm.smartInterval > 0) {
            // Write 18:00-18:20 format
            return context.getString(R.string.time_interval_format, startTime, endTime);
        } else {
            // Write 18:20 format
            return endTime;
        }
    }

    /**
     * Send all alarms to accessory
     */
    public final void syncAlarms() {
        SmartWakeUpAlarm[] alarms = getAllAlarms();

        // also send out disabled alarms for all unused indices
        List<Integer> disabledIndices = new ArrayList<>();
        // Starts with every slot 0..max-1, then removes the indexes held by stored alarms.
        for (int i = 0; i < getMaxAlarms(); i++) {
            disabledIndices.add(i);
        }

        for (SmartWakeUpAlarm alarm : alarms) {
            sendAlarm(alarm);
            // The cast picks remove(Object). Without it the int would be treated as a position in
            // the list.
            disabledIndices.remove((Integer) alarm.alarmIndex);
        }
        for (int i : disabledIndices) {
            // Every slot without a stored alarm gets a disabled placeholder, so the accessory's
            // slots mirror the database.
            SmartWakeUpAlarm alarm = new SmartWakeUpAlarm(i, 0L, false, 0, 0, 0, 0, 0, false);
            sendAlarm(alarm);
        }
    }

    /**
     * Disables the alarm with the given row id
     */
    public final boolean disableAlarmById(long rowId) {
        boolean result = false;

        Cursor cursor = null;
        try {
            // Fetch the alarm and disable it
            cursor = context.getContentResolver().query(SmartWakeUpAlarmProvider.CONTENT_URI,
                    null,
                    "_id=?",
                    new String[] { String.valueOf(rowId) }, null);

            if(cursor != null && cursor.moveToFirst()) {
                SmartWakeUpAlarm alarm = new SmartWakeUpAlarm(cursor);

                // Alarm should be disabled
                alarm.enabled = false;

                // Update alarm in database
                saveAlarm(alarm, false);
                // Stays false when no row has this id.
                result = true;
            }
        } finally {
            if(cursor != null) cursor.close();
        }
        return result;
    }


    public final int getMaxAlarms() {
        // The maximum is a resource value, so alarm indexes run from 0 to this value minus 1.
        return context.getResources().getInteger(R.integer.max_num_alarms);
    }

}
