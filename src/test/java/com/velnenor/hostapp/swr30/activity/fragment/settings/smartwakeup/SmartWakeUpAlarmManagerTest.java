/*
 * Unit tests of SmartWakeUpAlarmManager's rules for conflicting windows and for adding an alarm at
 * a given instant, run against the app's services from SystemServices. Each test starts from the
 * stored alarms it finds. Going by the tests' own comments, these are two switched-off seed
 * alarms, at 07:00 on weekdays and 09:00 at weekends, in a store of five slots.
 */
package com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.velnenor.smartwakeup.library.alarm.SmartWakeUpAlarm;
import com.velnenor.smartwear.hostapp.locator.SystemServices;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmartWakeUpAlarmManagerTest {

    /**
     * Repeat values for weekday and weekend alarms; the weekend case below expects no conflict
     * with a weekday alarm at an overlapping time.
     */
    private static final int WEEKDAYS = 62;
    private static final int WEEKEND = 65;

    private SmartWakeUpAlarmManager alarms;
    private ScheduledAlarmManager scheduled;

    @Before
    public void setUp() {
        Context app = RuntimeEnvironment.getApplication();
        scheduled = SystemServices.getSystemService("SCHEDULED_ALARMS_SERVICE", app);
        alarms = new SmartWakeUpAlarmManager(app, scheduled,
                SystemServices.getSystemService("ACCESSORY_SERVICE", app));
    }

    /**
     * Builds an unsaved alarm with the two leading fields zero and the last two fixed at 1 and
     * true; saveAlarm returns the stored copy that the tests compare against.
     */
    private static SmartWakeUpAlarm alarm(int hour, int minute, int interval, int repeat, boolean enabled) {
        return new SmartWakeUpAlarm(0, 0, enabled, hour, minute, interval, repeat, 1, true);
    }

    @Test
    public void alarmsConflictWhenTheirWindowsOverlapOrTouchOnASharedDay() {
        // The two stored seed alarms (07:00 weekdays, 09:00 weekend) are off and never conflict.
        SmartWakeUpAlarm early = alarms.saveAlarm(alarm(6, 30, 30, WEEKDAYS, true), false);

        // 06:45 with a 30 minute window spans 06:15 to 06:45, overlapping early's 06:00 to 06:30
        // on the same days.
        assertArrayEquals(new SmartWakeUpAlarm[] {early},
                alarms.getConflictingAlarms(alarm(6, 45, 30, WEEKDAYS, true)));
        // 06:30-07:00 starts where 06:00-06:30 ends.
        assertArrayEquals(new SmartWakeUpAlarm[] {early},
                alarms.getConflictingAlarms(alarm(7, 0, 30, WEEKDAYS, true)));
        // 07:10 gives 06:40 to 07:10, ten minutes clear of 06:30, so nothing conflicts.
        assertEquals(0, alarms.getConflictingAlarms(alarm(7, 10, 30, WEEKDAYS, true)).length);
        // The same times on weekend days share no day with early.
        assertEquals(0, alarms.getConflictingAlarms(alarm(6, 45, 30, WEEKEND, true)).length);
        // An alarm does not conflict with itself.
        assertEquals(0, alarms.getConflictingAlarms(early).length);
    }

    @Test
    public void alarmAtATimeIsRefusedInThePastBeyondADayAndWhenAllSlotsAreTaken() {
        long now = System.currentTimeMillis();
        // Return codes the test expects: 2 for a time already past, 3 for one more than a day
        // ahead, 1 when the alarm is added and 5 when no slot is free.
        assertEquals(2, alarms.addAlarmAtTime(now - 60000));
        assertEquals(3, alarms.addAlarmAtTime(now + 2 * 86400000L));

        // Two seeds plus two more leave one of the five slots: the first alarm takes it, as a
        // one-shot alarm that is switched on and scheduled to be switched off after it rang.
        alarms.saveAlarm(alarm(10, 0, 30, WEEKEND, false), false);
        alarms.saveAlarm(alarm(11, 0, 30, WEEKEND, false), false);
        assertEquals(1, alarms.addAlarmAtTime(now + 3600000));
        // The seeds hold indexes 0 and 1 and the two saves hold 2 and 3, so the added alarm lands
        // at index 4.
        SmartWakeUpAlarm added = alarms.getAlarmByIndex(4);
        assertTrue(added.enabled);
        assertEquals(0, added.repeat);
        assertTrue(scheduled.isScheduled(added.rowId));

        // With index 4 filled all five slots are taken, so a valid time an hour later is refused.
        assertEquals(5, alarms.addAlarmAtTime(now + 2 * 3600000));
    }
}
