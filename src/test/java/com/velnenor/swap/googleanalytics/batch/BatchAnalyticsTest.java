/*
 * Drives analytics batching through real activity launches. Each launch's screen views become rows
 * in the SQLite event store, counted per screen, and pushes go to the tag manager's data layer.
 * The batch time preference decides when stored rows are sent. Set to now, they stay. Set eight
 * days back, the next launch sends them in order and empties the store. The helpers turn rows and
 * data layer entries into strings, and each check waits for background work through await.
 */
package com.velnenor.swap.googleanalytics.batch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gms.d.h;
import com.google.android.gms.d.o;
import com.velnenor.hostapp.swr30.activity.DndActivity;
import com.velnenor.hostapp.swr30.activity.StaminaModeActivity;
import com.velnenor.smartwear.hostapp.locator.SystemServices;
import com.velnenor.swap.googleanalytics.GoogleAnalyticsTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.band.StandInBand;

@RunWith(RobolectricTestRunner.class)
public class BatchAnalyticsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SqliteEventStore store = new SqliteEventStore(app);
    private final h dataLayer = o.a(app).c;
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    /** Idles the main looper until done holds; the store and the tag manager work on their own threads. */
    private static void await(BooleanSupplier done) {
        assertTrue(StandInBand.idleUntil(done));
    }

    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        for (AnalyticsEvent event : store.loadEvents()) {
            // Formats a row as category/action/label=value. For example, DndActivity counted once
            // gives appView/DndActivity/=1, where the label is empty.
            rows.add(event.category + "/" + event.action + "/" + event.label + "=" + event.value);
        }
        return rows;
    }

    private boolean pushed(String key, String value) {
        for (Map<String, Object> event : dataLayer.events()) {
            // value is compared on its own side, so an entry without key simply does not match.
            if (value.equals(event.get(key))) {
                return true;
            }
        }
        return false;
    }

    private List<String> flushedScreens() {
        List<String> screens = new ArrayList<>();
        for (Map<String, Object> event : dataLayer.events()) {
            // Keeps only the event entries in category appView and gives action=value for each. A
            // screen counted twice gives, for example, DndActivity=2.
            if ("event".equals(event.get("event")) && "appView".equals(event.get("gagtm-eventCategory"))) {
                screens.add(event.get("gagtm-eventAction") + "=" + event.get("gagtm-eventValue"));
            }
        }
        return screens;
    }

    @Test
    public void aScreenViewAndAnEventReachTheDataLayerAndTheScreenViewIsCountedInTheBatchStore() throws Exception {
        // A batch time of now keeps this test's screen views in the store instead of sending them.
        prefs.edit().putLong("ga_preference_key_batch_time", System.currentTimeMillis()).commit();
        Robolectric.buildActivity(DndActivity.class).setup();
        GoogleAnalyticsTracker tracker = SystemServices.getSystemService("swap_feature_analytics", app);
        tracker.logEvent("WatchFace", "WatchFace selected", "3", 0L);

        // The event pushed by logEvent is awaited in the data layer only; the store's expected
        // rows below hold just the screen views.
        await(() -> rows().size() == 2 && pushed("gagtm-screenName", "DndActivity")
                && pushed("gagtm-eventLabel", "3"));
        // One DndActivity launch counts two screens, the activity and its fragment, once each.
        assertEquals("[appView/DndActivity/=1, appView/DndFragment/=1]", rows().toString());
    }

    @Test
    public void storedScreenViewsAreDispatchedInOrderOnlyOnceTheirWeekIsOver() throws Exception {
        long now = System.currentTimeMillis();
        prefs.edit().putLong("ga_preference_key_batch_time", now).commit();
        Robolectric.buildActivity(DndActivity.class).setup();
        Robolectric.buildActivity(StaminaModeActivity.class).setup();
        // Two launches, each with an activity screen and a fragment screen, give four rows.
        await(() -> rows().size() == 4);
        // Within the week nothing is sent: the batch time stays.
        assertEquals(now, prefs.getLong("ga_preference_key_batch_time", 0));
        // The count before the batch is due, so the check below compares only what is added
        // afterwards.
        int flushedBefore = flushedScreens().size();

        // Moving the batch time eight days back makes the batch due, and the next launch sends it.
        prefs.edit().putLong("ga_preference_key_batch_time", now - TimeUnit.DAYS.toMillis(8)).commit();
        Robolectric.buildActivity(DndActivity.class).setup();

        // Four pushes, not six: the third launch is counted into the stored rows before they are
        // sent. That turns DndActivity=1 and DndFragment=1 into the 2s expected below.
        await(() -> store.loadEvents().isEmpty() && flushedScreens().size() == flushedBefore + 4);
        List<String> flushed = flushedScreens();
        assertEquals("[DndActivity=2, DndFragment=2, StaminaModeActivity=1, StaminaModeFragment=1]",
                flushed.subList(flushedBefore, flushed.size()).toString());
        // Once the batch is sent, the batch time is set to a moment no earlier than now.
        assertFalse(prefs.getLong("ga_preference_key_batch_time", 0) < now);
    }
}
