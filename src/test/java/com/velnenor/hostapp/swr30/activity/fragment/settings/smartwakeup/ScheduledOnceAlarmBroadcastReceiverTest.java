/*
 * Tests that one-shot smart wake-up alarms are switched off once their time has passed, both when
 * the scheduled system alarm fires and when the phone restarts after missing it. Alarms are saved
 * through SmartWakeUpAlarmManager, which records an entry in ScheduledAlarmManager's repository
 * and sets an AlarmManager alarm. The tests then drive that alarm, or a boot broadcast, through
 * Robolectric's shadows and check both the alarm list and the repository.
 */
package com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.velnenor.smartwakeup.library.alarm.SmartWakeUpAlarm;
import com.velnenor.smartwear.hostapp.locator.SystemServices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ScheduledOnceAlarmBroadcastReceiverTest {

    @Test
    public void oneShotAlarmIsSwitchedOffWhenItsScheduleFires() {
        Context app = RuntimeEnvironment.getApplication();
        ScheduledAlarmManager scheduled = SystemServices.getSystemService("SCHEDULED_ALARMS_SERVICE", app);
        SmartWakeUpAlarmManager alarms = new SmartWakeUpAlarmManager(app, scheduled,
                SystemServices.getSystemService("ACCESSORY_SERVICE", app));
        SmartWakeUpAlarm once = alarms.saveAlarm(
                new SmartWakeUpAlarm(0, 0, true, 6, 30, 30, 0, 1, true), false);

        ShadowAlarmManager alarmManager = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm wake = alarmManager.peekNextScheduledAlarm();
        // The entry is set as an RTC_WAKEUP alarm; fireAlarm delivers its pending intent to the
        // app's receiver.
        assertEquals(AlarmManager.RTC_WAKEUP, wake.getType());
        alarmManager.fireAlarm(wake);
        // Idling runs the receiver's work on the main looper before the results are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(alarms.getAlarmByIndex(once.alarmIndex).enabled);
        // Both must change: the alarm's enabled flag and its entry in the schedule.
        assertFalse(scheduled.isScheduled(once.rowId));
    }

    @Test
    public void afterARestartExpiredOneShotAlarmsAreSwitchedOffAndTheRestScheduledAgain() {
        Context app = RuntimeEnvironment.getApplication();
        ScheduledAlarmManager scheduled = SystemServices.getSystemService("SCHEDULED_ALARMS_SERVICE", app);
        SmartWakeUpAlarmManager alarms = new SmartWakeUpAlarmManager(app, scheduled,
                SystemServices.getSystemService("ACCESSORY_SERVICE", app));
        SmartWakeUpAlarm rang = alarms.saveAlarm(new SmartWakeUpAlarm(0, 0, true, 6, 30, 30, 0, 1, true), false);
        SmartWakeUpAlarm coming = alarms.saveAlarm(new SmartWakeUpAlarm(0, 0, true, 8, 30, 30, 0, 1, true), false);
        // The phone was off when the first one was due.
        AlarmEntry next = null;
        for (AlarmEntry entry : scheduled.repository.getAll()) {
            next = entry.alarmId == coming.rowId ? entry : next;
        }
        // The repository now holds rang's entry, dated one minute in the past, beside coming's
        // original entry, as if the first time passed while the phone was off.
        scheduled.repository.replaceAll(Arrays.asList(
                new AlarmEntry(rang.rowId, System.currentTimeMillis() - 60000), next));
        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Cancelling every AlarmManager alarm mimics a reboot clearing them, so any alarm
        // scheduled after the broadcast comes from the boot handling.
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms()) {
            alarmManager.cancel(alarm.operation);
        }

        // setPackage makes the boot broadcast explicit, so it reaches this app's receivers.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(alarms.getAlarmByIndex(rang.alarmIndex).enabled);
        assertTrue(alarms.getAlarmByIndex(coming.alarmIndex).enabled);
        // The expired entry is dropped, so exactly one entry remains.
        assertEquals(1, scheduled.repository.getAll().size());
        AlarmEntry left = scheduled.repository.getAll().get(0);
        assertEquals(coming.rowId, left.alarmId);
        // The rescheduled AlarmManager alarm triggers at the stored time of coming's entry.
        assertEquals(left.alarmTime, shadowOf(alarmManager).peekNextScheduledAlarm().getTriggerAtMs());
    }
}
