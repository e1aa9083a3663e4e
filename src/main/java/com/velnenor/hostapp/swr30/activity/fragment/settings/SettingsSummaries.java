/*
 * Builds the summary texts shown under the smart wake-up, do-not-disturb and notifications
 * preferences, for SettingsFragment, its change listeners and the background summary task. Each
 * method returns a plain string, or a SpannableString with a single foreground color span over the
 * whole text when the related feature is off or no alarm is set.
 */
package com.velnenor.hostapp.swr30.activity.fragment.settings;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.accessory.Accessory;
import com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup.ScheduledAlarmManager;
import com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup.SmartWakeUpAlarmManager;
import com.velnenor.hostapp.swr30.application.SettingsStore;
import com.velnenor.hostapp.swr30.utils.DateTimeUtils;
import com.velnenor.smartwakeup.library.alarm.SmartWakeUpAlarm;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class SettingsSummaries
{

    static CharSequence getAlarmSummary(Context context, ScheduledAlarmManager scheduledalarmmanager, Accessory accessory)
    {
        SmartWakeUpAlarmManager smartwakeupalarmmanager = new SmartWakeUpAlarmManager(context.getApplicationContext(), scheduledalarmmanager, accessory);
        StringBuilder builder = new StringBuilder();
        SmartWakeUpAlarm[] alarms = smartwakeupalarmmanager.getAllAlarms();
        List<SmartWakeUpAlarm> enabledAlarms = new ArrayList<>();
        // Only enabled alarms are listed and counted, so disabled alarms never change the plus-x
        // number.
        for (SmartWakeUpAlarm alarm : alarms)
        {
            if (alarm.enabled)
            {
                enabledAlarms.add(alarm);
            }
        }

        // At most four lines; the fourth becomes "+x more" when there are more alarms.
        for (int i = 0; i < enabledAlarms.size() && i < 4; i++)
        {
            SmartWakeUpAlarm alarm = enabledAlarms.get(i);
            if (alarm.enabled)
            {
                if (builder.length() > 0)
                {
                    builder.append("\n");
                }
                // s comes from triggerHour and triggerMinute and s1 from hour and minute, giving
                // lines of the form "day s - s1".
                String s = DateTimeUtils.formatTime(context, alarm.triggerHour, alarm.triggerMinute);
                String s1 = DateTimeUtils.formatTime(context, alarm.hour, alarm.minute);
                CharSequence repeatText = smartwakeupalarmmanager.getRepeatText(alarm, false);
                Object day;
                // With no repeat text, the day is today when the alarm's hour and minute still lie
                // ahead of now, else tomorrow; seconds are taken from now, so an alarm in the
                // current minute counts as tomorrow.
                if (repeatText.length() == 0)
                {
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.HOUR_OF_DAY, alarm.hour);
                    calendar.set(Calendar.MINUTE, alarm.minute);
                    day = calendar.after(Calendar.getInstance())
                            ? context.getResources().getString(R.string.summary_today)
                            : context.getResources().getString(R.string.summary_tomorrow);
                } else
                {
                    day = repeatText;
                }
                builder.append(i == 3 && enabledAlarms.size() > 4
                        ? String.format(context.getResources().getString(R.string.plus_x_more),
                                Integer.valueOf(enabledAlarms.size() - 4 + 1))
                        : String.format("%s %s - %s", day, s, s1));
            }
        }
        CharSequence charsequence;
        if (builder.length() > 0)
        {
            charsequence = builder.toString();
        } else
        {
            // No enabled alarms leaves the builder empty, so the no-alarms text is returned with
            // the color span.
            SpannableString spannablestring = SpannableString.valueOf(context.getResources().getString(R.string.summary_no_alarms_set));
            charsequence = spannablestring;
            spannablestring.setSpan(new ForegroundColorSpan(0xff888888), 0, spannablestring.length(), 0);
        }
        return charsequence;
    }

    static CharSequence getDndSummary(Context context, SettingsStore settingsstore, boolean flag)
    {
        CharSequence charsequence = String.format("%s - %s",
            DateTimeUtils.formatTime(context, settingsstore.getIntRes("preference_dnd_start_hour", R.integer.default_dnd_start_hour), settingsstore.getIntRes("preference_dnd_start_minute", R.integer.default_dnd_start_minute)),
            DateTimeUtils.formatTime(context, settingsstore.getIntRes("preference_dnd_stop_hour", R.integer.default_dnd_stop_hour), settingsstore.getIntRes("preference_dnd_stop_minute", R.integer.default_dnd_stop_minute)));
        // Callers pass the do-not-disturb switch state as flag; when it is off, the whole range
        // gets the color span.
        if (!flag)
        {
            SpannableString spannablestring = SpannableString.valueOf(charsequence);
            charsequence = spannablestring;
            spannablestring.setSpan(new ForegroundColorSpan(0xff888888), 0, spannablestring.length(), 0);
        }
        return charsequence;
    }

    static CharSequence getPrivacySummary(Context context, boolean flag, boolean flag1)
    {
        CharSequence charsequence;
        // Callers pass the privacy checkbox as flag1 and the notifications switch as flag; privacy
        // off gives an empty summary whatever the switch state.
        if (!flag1)
        {
            charsequence = "";
        } else
        {
            String s = context.getResources().getString(R.string.summary_privacy_is_enabled);
            charsequence = s;
            // With privacy on but notifications off, the privacy text is wrapped in the color
            // span.
            if (!flag)
            {
                SpannableString spannablestring = SpannableString.valueOf(charsequence);
                spannablestring.setSpan(new ForegroundColorSpan(0xff888888), 0, s.length(), 0);
                charsequence = spannablestring;
            }
        }
        return charsequence;
    }
}
