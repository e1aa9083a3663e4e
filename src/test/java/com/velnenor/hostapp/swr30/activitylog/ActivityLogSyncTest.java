/*
 * Plays the band's side of the activity-log sync under Robolectric and checks what the app does
 * with it. Each test connects a StandInBand, waits in awaitSyncRequest for the app's sync request
 * (field 24) and then sends entries and the closing status. It then checks the app's answers
 * (resets, syncRequests), the rows in its own provider (storedEntries), the Lifelog rows and Fit's
 * history (fitHistory). The sync helper reaches the app's ActivityLogSync through the fitness
 * tracker's first completion listener, so tests can read and move its lastSyncTime.
 */
package com.velnenor.hostapp.swr30.activitylog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.google.android.gms.common.api.h;
import com.google.android.gms.fitness.d;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.result.DataReadResult;
import com.velnenor.hostapp.swr30.proto.Config;
import com.velnenor.hostapp.swr30.utils.DateTimeUtils;
import com.velnenor.smartwear.fitnesstracking.FitnessTracker;
import com.velnenor.smartwear.fitnesstracking.localstorage.ActivityLogProvider;
import com.velnenor.smartwear.hostapp.locator.SystemServices;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.band.StandInBand;
import standin.lifelog.StandInLifelog;

@RunWith(RobolectricTestRunner.class)
public class ActivityLogSyncTest {

    /**
     * pollAlarm finds the app's alarm by this action, and the tests broadcast it themselves to
     * start a poll without waiting for the alarm.
     */
    private static final String POLL = "com.velnenor.smartwear.fitnesstracking.action.POLL_FITNESS_DATA";

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Stays null until a test calls StandInBand.connect, so closeLink only shuts a link that was
     * opened.
     */
    private StandInBand band;

    @After
    public void closeLink() {
        if (band != null) {
            band.shutdown();
        }
    }

    /** The acknowledgements (4) the band received: null for an ack, 1 for Command.RESET. */
    private List<Object> resets() {
        List<Object> resets = new ArrayList<>();
        // band.received() is read again on each call, so the list covers every message up to now,
        // in arrival order.
        for (Config config : band.received()) {
            // Only messages carrying field 4 count, so acks and resets keep their relative order
            // and each entry sent adds one element.
            if (StandInBand.fields(config).contains(4)) {
                resets.add(StandInBand.value(config, 4, 1));
            }
        }
        return resets;
    }

    /** Rows of the app's own activity log: "type ordinal/data", oldest end first. */
    private List<String> storedEntries() {
        List<String> rows = new ArrayList<>();
        // Sorting on end_time and then activity_type fixes the order of entries that end at the
        // same second; try-with-resources closes the cursor even when an assertion inside fails.
        try (Cursor c = app.getContentResolver().query(ActivityLogProvider.getContentUri(app),
                null, null, null, "end_time, activity_type")) {
            while (c.moveToNext()) {
                // A walk (ordinal 0) of 100 steps reads "0/100".
                rows.add(c.getInt(c.getColumnIndexOrThrow("activity_type")) + "/"
                        + c.getLong(c.getColumnIndexOrThrow("activity_data")));
            }
        }
        return rows;
    }

    /**
     * Fit's points of the minutes 0-60 and 60-120 s from the given time (other tests' points may
     * lie around them), as "0-60 activity code" or "0-60 steps count", sorted.
     */
    private List<String> fitHistory(long fromMillis) {
        com.google.android.gms.fitness.request.a request = new com.google.android.gms.fitness.request.a();
        request.a.add(DataType.d);
        request.a.add(DataType.a);
        // The window is two minutes long, from fromMillis to fromMillis + 120000 ms.
        request.f = fromMillis;
        request.g = fromMillis + 120000;
        DataReadResult result = (DataReadResult) com.google.android.gms.fitness.c.p
                .a(new h(app).a(), new DataReadRequest(request, (byte) 0)).a(TimeUnit.SECONDS);
        List<String> found = new ArrayList<>();
        for (DataSet set : result.b_3) {
            for (DataPoint point : set.c) {
                // Offsets are in milliseconds from fromMillis, so only points lying exactly on the
                // first or second minute are kept. Points from other tests in the shared Fit
                // history fall outside these spans and are dropped.
                String span = (point.b(TimeUnit.MILLISECONDS) - fromMillis) + "-"
                        + (point.c(TimeUnit.MILLISECONDS) - fromMillis);
                if (span.equals("0-60000") || span.equals("60000-120000")) {
                    // replace("000", "") shortens "0-60000" to "0-60" and "60000-120000" to
                    // "60-120". The suffix depends on which of the two requested data types the
                    // set holds.
                    found.add(span.replace("000", "") + (set.b.b == DataType.d
                            ? " activity " + (int) point.a(Field.a).b()
                            : " steps " + (int) point.a(Field.c).b()));
                }
            }
        }
        // Sorting makes the result independent of the order in which the data sets come back.
        Collections.sort(found);
        return found;
    }

    /** The app's activity log sync, through the tracker's completion listener (the forwarder). */
    private ActivityLogSync sync() {
        // Fails with a ClassCastException if the tracker's first completion listener is not a
        // ProgressForwarder.
        FitnessTracker tracker = SystemServices.getSystemService("swap_feature_fitness_tracking", app);
        return ((ProgressForwarder) tracker.completionListeners.get(0)).activitySync;
    }

    /** Waits for the sync request (24) and for the app to count the sync as running. */
    private void awaitSyncRequest() {
        // Both waits are needed: the request can reach the band before the app counts the sync as
        // running, and the tests send their entries only after the second wait.
        band.await(24);
        assertTrue(band.waitUntil(() -> sync().isSyncing()));
    }

    /**
     * Every message with field 24 counts separately, so a repeated request shows up as a higher
     * count.
     */
    private int syncRequests() {
        int count = 0;
        for (Config config : band.received()) {
            count += StandInBand.fields(config).contains(24) ? 1 : 0;
        }
        return count;
    }

    /** The hourly poll alarm the app has set. */
    private ShadowAlarmManager.ScheduledAlarm pollAlarm() {
        // Returns the first scheduled alarm whose saved intent has the POLL action, or null if
        // none is set.
        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms()) {
            if (POLL.equals(shadowOf(alarm.operation).getSavedIntent().getAction())) {
                return alarm;
            }
        }
        return null;
    }

    /**
     * Exactly two requests are expected: one from the connect and one from the second POLL. The
     * first POLL falls within a minute of the last sync and must not send a request.
     */
    @Test
    public void aSyncIsRequestedAtMostOnceAMinute() throws InterruptedException {
        // The first sync and the first check below fall in one minute.
        while (Calendar.getInstance().get(Calendar.SECOND) >= 55) {
            Thread.sleep(100);
        }
        band = StandInBand.connect(app);
        awaitSyncRequest();
        // Per the other sync test's helper, status 2 with value 3, 0 tells the app there is no
        // activity.
        band.send(2, 3, 0); // nothing new
        assertTrue(band.waitUntil(() -> !sync().isSyncing()));

        // Pins lastSyncTime to now, so the first POLL is measured from a known time and not from
        // when the sync happened to end.
        sync().lastSyncTime = System.currentTimeMillis(); // however long the sync took
        app.sendBroadcast(new Intent(POLL).setPackage(app.getPackageName())); // same minute
        // Idling the main looper delivers the first broadcast before lastSyncTime is moved back,
        // so that poll still sees the same minute.
        shadowOf(Looper.getMainLooper()).idle();
        // With lastSyncTime at T - 60000, the next poll sees a full minute since the last sync and
        // requests one.
        sync().lastSyncTime -= 60000; // a minute later
        app.sendBroadcast(new Intent(POLL).setPackage(app.getPackageName()));
        assertTrue(band.waitUntil(() -> syncRequests() == 2));
        assertEquals(2, syncRequests());
    }

    /**
     * The connect sets an RTC_WAKEUP poll alarm about an hour ahead. A busy answer (99) leaves
     * lastSyncTime at 0, so firing the alarm has to produce a second sync request and set the
     * alarm again.
     */
    @Test
    public void theHourlyAlarmRequestsASyncAndIsSetAgain() {
        band = StandInBand.connect(app);
        awaitSyncRequest();
        ShadowAlarmManager.ScheduledAlarm alarm = pollAlarm();
        long inAnHour = System.currentTimeMillis() + TimeUnit.HOURS.toMillis(1);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // A tolerance of one minute absorbs the time between the app setting the alarm and this
        // line.
        assertTrue(Math.abs(alarm.getTriggerAtMs() - inAnHour) < 60000);
        band.send(2, 3, 99); // the band is busy: ask again later
        // lastSyncTime == 0 shows the busy answer did not count as a finished sync, so the
        // once-a-minute check does not hold back the fired alarm.
        assertTrue(band.waitUntil(() -> !sync().isSyncing() && sync().lastSyncTime == 0));

        shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).fireAlarm(alarm);
        assertTrue(band.waitUntil(() -> syncRequests() == 2));
        // The alarm set after firing triggers no earlier than the one that fired.
        assertTrue(pollAlarm().getTriggerAtMs() >= alarm.getTriggerAtMs());
    }

    /**
     * Two rows go in directly, 32 and 30 days old, each with its age in days as activity_data.
     * After the sync stores a 90-step walk, only the 30-day row and the new one remain, giving
     * "0/30", "0/90".
     */
    @Test
    public void entriesOlderThan31DaysAreCleanedWhenNewOnesAreStored() {
        long day = TimeUnit.DAYS.toMillis(1);
        for (long age : new long[] {32 * day, 30 * day}) {
            ContentValues old = new ContentValues();
            // Each inserted row spans one minute, ending age milliseconds before now.
            old.put("start_time", System.currentTimeMillis() - age - 60000);
            old.put("end_time", System.currentTimeMillis() - age);
            // The rows get the same identity as the band that connects below.
            old.put("identity", StandInBand.ADDRESS);
            old.put("activity_type", 0);
            old.put("activity_data", age / day);
            app.getContentResolver().insert(ActivityLogProvider.getContentUri(app), old);
        }
        // The band's entries carry end times in epoch seconds, so now is converted once and then
        // offset by the seconds in each entry.
        int now = DateTimeUtils.toEpochSeconds(System.currentTimeMillis());

        band = StandInBand.connect(app);
        awaitSyncRequest();
        band.send(2, 1, now - 60, 7, 60, 3, 1, 5, 90); // walk, 90 steps
        band.send(2, 3, 0);
        assertTrue(band.waitUntil(() -> storedEntries().equals(List.of("0/30", "0/90"))));
    }

    /**
     * Expected answers: the first entry is acked (null), and the too many steps, the entry over a
     * year old and the bookmark with a count each get a reset (1). The next sync's entry is acked,
     * giving [null, 1, 1, 1, null]. Only "1/200" is stored, because the reset drops the first
     * sync's 100-step walk even though it was acked.
     */
    @Test
    public void aBadEntryIsAnsweredWithAResetAndDropsTheEntriesOfItsSync() {
        int now = DateTimeUtils.toEpochSeconds(System.currentTimeMillis());
        band = StandInBand.connect(app);
        awaitSyncRequest();
        band.send(2, 1, now - 180, 7, 60, 3, 1, 5, 100); // acked, then dropped with its sync
        band.send(2, 1, now - 120, 7, 60, 3, 1, 5, 501); // more steps than a minute can hold
        band.send(2, 1, now - 400 * 86400, 7, 60, 3, 1, 5, 10); // more than a year old
        band.send(2, 1, now - 100, 7, 1, 3, 4, 5, 1); // a bookmark with a count
        band.send(2, 3, 0);
        band.send(2, 1, now - 60, 7, 60, 3, 2, 5, 200); // the next sync
        band.send(2, 3, 0);

        // One field-4 answer is expected per entry sent, five in all.
        assertTrue(band.waitUntil(() -> resets().size() == 5));
        assertEquals(Arrays.asList(null, 1L, 1L, 1L, null), resets());
        assertTrue(band.waitUntil(() -> storedEntries().size() == 1));
        assertEquals(List.of("1/200"), storedEntries());
    }

    /**
     * Lifelog, a package named like Play Services, the Fit preference and mounted external storage
     * are set up before connecting. One sync of four entries and a stairs record must then give
     * four acks, five stored rows, five Lifelog rows with an audio attachment, and four Fit
     * points.
     */
    @Test
    public void onConnectTheBandsLogIsAckedStoredAndSentToLifelogAndFit() {
        StandInLifelog lifelog = StandInLifelog.install(app, 1);
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        shadowOf(app.getPackageManager()).installPackage(playServices);
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("preference_google_fit", true).apply();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        int now = DateTimeUtils.toEpochSeconds(System.currentTimeMillis());

        band = StandInBand.connect(app);
        awaitSyncRequest();
        // Entries: 1 end time (band clock), 7 duration s, 3 type, 4 sleep state, 5 count, 6 audio.
        band.send(2, 1, now - 7200, 7, 3600, 3, 3, 4, 2); // deep sleep
        band.send(2, 1, now - 660, 7, 60, 3, 1, 5, 100); // walk, 100 steps
        band.send(2, 1, now - 600, 7, 60, 3, 2, 5, 170); // run, 170 steps
        band.send(2, 1, now - 300, 7, 1, 3, 4, 6, new byte[] {1, 0, 2, 0}); // bookmark with audio
        // Record: 1 start, 2 end, 3 origin (7 stairs down), 5 floors.
        band.send(48, 1, now - 120, 2, now - 60, 3, 7, 5, 2);
        band.send(2, 3, 0); // no more activity

        // Four answers for the four entries.
        assertTrue(band.waitUntil(() -> resets().size() == 4));
        assertEquals(Arrays.asList(null, null, null, null), resets()); // acks, no reset
        assertTrue(band.waitUntil(() -> storedEntries().size() == 5));
        // ActivityType ordinals: DEEP_SLEEP 6, WALK 0, RUN 1, LIFE_BOOKMARK 7, STAIRS_DOWN 3.
        assertEquals(List.of("6/0", "0/100", "1/170", "7/0", "3/2"), storedEntries());
        assertTrue(band.waitUntil(() -> lifelog.rows("lifelog").size() == 5));
        ContentValues attachment = lifelog.rows("life_bookmark_attachments").get(0);
        assertEquals("audio/wav", attachment.getAsString("content_type"));
        List<String> logged = new ArrayList<>();
        for (ContentValues row : lifelog.rows("lifelog")) {
            logged.add(row.getAsString("activity_type") + "/" + row.getAsString("activity_data"));
        }
        // Lifelog: 3 sleep (2 deep), 1 walk, 2 run, 4 bookmark (the attachment's id), 6 down.
        assertEquals(List.of("3/2", "1/100", "2/170", "4/" + attachment.getAsLong("_id"), "6/2"),
                logged);
        // The walk ends at now - 660 after 60 s, so it starts at now - 720. The run ends at now -
        // 600, so it starts at now - 660, which is 60 s after walkStart and falls in the "60-120"
        // minute.
        long walkStart = DateTimeUtils.epochSecondsToMillis(now - 720);
        assertTrue(band.waitUntil(() -> fitHistory(walkStart).size() == 4));
        assertEquals(List.of("0-60 activity " + d.a("walking"), "0-60 steps 100",
                "60-120 activity " + d.a("running"), "60-120 steps 170"), fitHistory(walkStart));
    }

    /**
     * Three walks overlap in one minute: 50 and 100 steps over the same minute, and a 30-s walk
     * ending at now - 670 (starting at now - 700) inside it. Fit must show a single walking minute
     * with 50 + 100 + 20 = 170 steps.
     */
    @Test
    public void overlappingWalksKeepAllTheirStepsInFit() {
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        shadowOf(app.getPackageManager()).installPackage(playServices);
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("preference_google_fit", true).apply();
        // an hour before the other test's walk, as the fit history is kept for the whole run
        int now = DateTimeUtils.toEpochSeconds(System.currentTimeMillis()) - 3600;

        band = StandInBand.connect(app);
        awaitSyncRequest();
        band.send(2, 1, now - 660, 7, 60, 3, 1, 5, 50); // walk, 50 steps
        band.send(2, 1, now - 660, 7, 60, 3, 1, 5, 100); // the same minute, 100 steps
        band.send(2, 1, now - 670, 7, 30, 3, 1, 5, 20); // a walk inside it, 20 steps
        band.send(2, 3, 0);

        // The first two walks end at now - 660 after 60 s, so the minute starts at now - 720.
        long walkStart = DateTimeUtils.epochSecondsToMillis(now - 720);
        assertTrue(band.waitUntil(() -> fitHistory(walkStart).size() == 2));
        assertEquals(List.of("0-60 activity " + d.a("walking"), "0-60 steps 170"), fitHistory(walkStart));
    }
}
