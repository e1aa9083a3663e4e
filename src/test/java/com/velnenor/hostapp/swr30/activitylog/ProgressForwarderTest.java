package com.velnenor.hostapp.swr30.activitylog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.preference.PreferenceManager;

import com.velnenor.hostapp.swr30.proto.Config;
import com.velnenor.smartwear.fitnesstracking.FitnessTracker;
import com.velnenor.smartwear.fitnesstracking.impl.lifelog.LifelogUris;
import com.velnenor.smartwear.hostapp.locator.SystemServices;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.band.StandInBand;
import standin.lifelog.StandInLifelog;

@RunWith(RobolectricTestRunner.class)
public class ProgressForwarderTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private StandInBand band;

    private int answered;

    @After
    public void closeLink() {
        if (band != null) {
            band.shutdown();
        }
    }

    /** The Lifelog app writes its goal/progress rows, one per category, in one change. */
    private void lifelogWrites(Object... categoryGoalProgress) {
        List<ContentValues> rows = new ArrayList<>();
        for (int i = 0; i < categoryGoalProgress.length; i += 3) {
            ContentValues row = new ContentValues();
            row.put("category", (String) categoryGoalProgress[i]);
            row.put("goal", (Integer) categoryGoalProgress[i + 1]);
            row.put("progress", (Integer) categoryGoalProgress[i + 2]);
            rows.add(row);
        }
        app.getContentResolver().bulkInsert(LifelogUris.goalProgressUri,
                rows.toArray(new ContentValues[0]));
    }

    /**
     * Waits for a condition while answering each sync request (24) the way a band with nothing new
     * does: 2 ActivityStatus NO_ACTIVITY, once the app counts the sync as running.
     */
    private boolean awaitAnsweringSyncs(BooleanSupplier condition) {
        FitnessTracker tracker = SystemServices.getSystemService("swap_feature_fitness_tracking", app);
        return band.waitUntil(() -> {
            if (answered < received(24).size()
                    && ((ProgressForwarder) tracker.completionListeners.get(0)).activitySync.isSyncing()) {
                answered++;
                band.send(2, 3, 0);
            }
            return condition.getAsBoolean();
        });
    }

    /** The values 1 to 5 of every message with the given field the band received, in order. */
    private List<List<Object>> received(int field) {
        List<List<Object>> found = new ArrayList<>();
        for (Config config : band.received()) {
            if (StandInBand.fields(config).contains(field)) {
                List<Object> values = new ArrayList<>();
                for (int inner = 1; inner <= 5; inner++) {
                    values.add(StandInBand.value(config, field, inner));
                }
                found.add(values);
            }
        }
        return found;
    }

    /**
     * The goals (47) or progress (52) messages, a repeat of the one before left out: the connect
     * and the Lifelog change may each send the goals before the band has taken the first, and
     * two sync requests in flight at the connect each end with the progress.
     */
    private List<List<Object>> changes(int field) {
        List<List<Object>> found = new ArrayList<>();
        for (List<Object> values : received(field)) {
            if (found.isEmpty() || !found.get(found.size() - 1).equals(values)) {
                found.add(values);
            }
        }
        return found;
    }

    @Test
    public void goalsAndTodaysProgressGoToTheBandWhenTheyChange() {
        StandInLifelog.install(app, 1);
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("lifelog_user_registered", true).putInt("floor_counter", 400).apply();
        // Minutes for walking, running and sleep; the band gets seconds.
        lifelogWrites("Steps", 8000, 4200, "Walking", 30, 25, "Running", 20, 5,
                "Sleep", 480, 420, "Stairs", 10, 3);

        band = StandInBand.connect(app);
        // Goals 47: steps, walk, run, sleep, floors.
        assertTrue(awaitAnsweringSyncs(() -> changes(47).size() == 1));
        assertEquals(List.of(8000L, 1800L, 1200L, 28800L, 10L), changes(47).get(0));
        // Progress 52, after the sync: run, walk, steps, sleep, floors in thousandths plus the
        // floor counter's rest.
        assertTrue(awaitAnsweringSyncs(() -> changes(52).size() == 1));
        assertEquals(List.of(300L, 1500L, 4200L, 25200L, 3400L), changes(52).get(0));

        lifelogWrites("Steps", 8000, 5100); // more steps; the goals stay
        assertTrue(awaitAnsweringSyncs(() -> changes(52).size() == 2));
        assertEquals(5100L, changes(52).get(1).get(2));
        assertEquals(1, changes(47).size());
        int progressSent = received(52).size();
        lifelogWrites("Steps", 9000, 5100); // a new goal; the progress stays
        assertTrue(awaitAnsweringSyncs(() -> changes(47).size() == 2));
        assertEquals(9000L, changes(47).get(1).get(0));
        assertEquals(progressSent, received(52).size());
    }
}
