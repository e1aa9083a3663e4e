/*
 * Runs the activity-log sync against a StandInBand: after the sync made on connect has ended, a
 * POLL_ACTIVITY_DATA broadcast must make the app send the band one more sync request and leave a
 * repeating RTC_WAKEUP alarm, one hour apart, that fires the same action.
 */
package com.velnenor.hostapp.activitytracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.velnenor.hostapp.swr30.activitylog.ActivityLogSync;
import com.velnenor.hostapp.swr30.activitylog.ProgressForwarder;
import com.velnenor.hostapp.swr30.proto.Config;
import com.velnenor.smartwear.fitnesstracking.FitnessTracker;
import com.velnenor.smartwear.hostapp.locator.SystemServices;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.concurrent.TimeUnit;

import standin.band.StandInBand;

@RunWith(RobolectricTestRunner.class)
public class ActivityDataRequestReceiverTest {

    private static final String POLL = "com.velnenor.hostapp.swr30.intent.action.POLL_ACTIVITY_DATA";

    private final Application app = RuntimeEnvironment.getApplication();

    private StandInBand band;

    /**
     * band stays null if connect threw, so the check keeps teardown from adding a second failure
     * on top of that one.
     */
    @After
    public void closeLink() {
        if (band != null) {
            band.shutdown();
        }
    }

    /**
     * Counts the configs the band has received that carry field 24, which this test takes as a
     * sync request; the connect sync gives 1 and the broadcast must make it 2.
     */
    private int syncRequests() {
        int count = 0;
        for (Config config : band.received()) {
            count += StandInBand.fields(config).contains(24) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void anotherAppsRequestAsksTheBandForItsLogAndSetsTheHourlyPoll() {
        band = StandInBand.connect(app);
        band.await(24); // the sync on connect
        FitnessTracker tracker = SystemServices.getSystemService("swap_feature_fitness_tracking", app);
        // The tracker's first completion listener is expected to be a ProgressForwarder, whose
        // activitySync tells whether a sync is running.
        ActivityLogSync sync = ((ProgressForwarder) tracker.completionListeners.get(0)).activitySync;
        assertTrue(band.waitUntil(sync::isSyncing));
        band.send(2, 3, 99); // the band is busy: a request may ask again at once
        assertTrue(band.waitUntil(() -> !sync.isSyncing()));

        app.sendBroadcast(new Intent(POLL)); // from another app
        assertTrue(band.waitUntil(() -> syncRequests() == 2));

        // Keeps the last scheduled alarm whose PendingIntent holds the POLL action; null here
        // means no poll alarm was set.
        ShadowAlarmManager.ScheduledAlarm poll = null;
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(
                (AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            if (POLL.equals(shadowOf(alarm.operation).getSavedIntent().getAction())) {
                poll = alarm;
            }
        }
        assertNotNull(poll);
        assertEquals(AlarmManager.RTC_WAKEUP, poll.getType());
        assertEquals(TimeUnit.HOURS.toMillis(1), poll.getIntervalMs());
    }
}
