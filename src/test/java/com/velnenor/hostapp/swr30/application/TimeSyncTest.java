/*
 * Checks that the app sends the band its local wall-clock time in seconds (field 29) on connect,
 * each time the hourly repeating alarm fires, and on time and time zone change broadcasts. After
 * the switch to Tokyo, the fourth time must be UTC seconds plus nine hours.
 */
package com.velnenor.hostapp.swr30.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;

import com.velnenor.hostapp.swr30.proto.Config;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import standin.band.StandInBand;

@RunWith(RobolectricTestRunner.class)
public class TimeSyncTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private final ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));

    /**
     * The test changes the default zone, so closeLink restores the one saved here.
     */
    private final TimeZone zone = TimeZone.getDefault();

    private StandInBand band;

    @After
    public void closeLink() {
        if (band != null) {
            band.shutdown();
        }
        TimeZone.setDefault(zone);
    }

    /** The times (29: local wall-clock seconds) the band received, in order. */
    private List<Long> times() {
        List<Long> times = new ArrayList<>();
        for (Config config : band.received()) {
            if (StandInBand.fields(config).contains(29)) {
                times.add((Long) StandInBand.value(config, 29, 1));
            }
        }
        return times;
    }

    /** The app's repeating hourly alarm, once set. */
    private ShadowAlarmManager.ScheduledAlarm hourly() {
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            // Picks the first alarm whose repeat interval is one hour, or null before the app has
            // set one.
            if (alarm.interval == AlarmManager.INTERVAL_HOUR) {
                return alarm;
            }
        }
        return null;
    }

    @Test
    public void theTimeGoesToTheBandOnConnectHourlyAndOnTimeAndZoneChanges() {
        band = StandInBand.connect(app);
        // Both conditions are awaited, since the alarm can be set after the first time is sent.
        assertTrue(band.waitUntil(() -> times().size() == 1 && hourly() != null));

        alarms.fireAlarm(hourly());
        assertTrue(band.waitUntil(() -> times().size() == 2));

        app.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        assertTrue(band.waitUntil(() -> times().size() == 3));

        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo")); // UTC+9, no summer time
        app.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
        assertTrue(band.waitUntil(() -> times().size() == 4));
        // UTC+9 with no summer time: the local seconds are UTC seconds plus 32400. The assertion
        // allows 5 s for the time passed before sending.
        long tokyo = System.currentTimeMillis() / 1000 + 9 * 3600;
        assertEquals(tokyo, times().get(3), 5);
    }
}
