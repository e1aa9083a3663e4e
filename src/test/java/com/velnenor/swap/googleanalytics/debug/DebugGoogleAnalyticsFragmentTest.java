/*
 * Attaches the analytics debug fragment to a bare activity and drives its two buttons. The batch
 * time is set to now, so the host activity's screen view waits in the event store. The dispatch
 * button sends it at once: the store empties and an event whose action is the host's screen name
 * reaches the data layer. The refresh button then runs without any toast being shown.
 */
package com.velnenor.swap.googleanalytics.debug;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.google.android.gms.d.o;
import com.velnenor.swap.googleanalytics.ViewIds;
import com.velnenor.swap.googleanalytics.batch.SqliteEventStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.band.StandInBand;

@RunWith(RobolectricTestRunner.class)
public class DebugGoogleAnalyticsFragmentTest {

    /** Idles the main looper until done holds; analytics work runs on its own thread. */
    private static void await(BooleanSupplier done) {
        assertTrue(StandInBand.idleUntil(done));
    }

    private static boolean flushed(Activity host, String screen) {
        // Matches an event entry by its action. The host is a plain android.app.Activity, so its
        // screen name checked below is Activity.
        for (Map<String, Object> event : o.a(host).c.events()) {
            if ("event".equals(event.get("event")) && screen.equals(event.get("gagtm-eventAction"))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void dispatchSendsTheBatchedScreenViewsAtOnceAndRefreshReloadsTheContainer() throws Exception {
        // With the batch time at now, the view stays stored, so only the dispatch click can send
        // it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putLong("ga_preference_key_batch_time", System.currentTimeMillis()).commit();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SqliteEventStore store = new SqliteEventStore(host);
        DebugGoogleAnalyticsFragment fragment = new DebugGoogleAnalyticsFragment();
        host.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The host's view is counted in the batch store, and waits there for its week.
        await(() -> store.loadEvents().size() == 1);

        fragment.getView().findViewById(ViewIds.ga_button_dispatch_batch_events).performClick();
        // Both conditions are needed: an empty store alone would not show that the view reached
        // the data layer.
        await(() -> store.loadEvents().isEmpty() && flushed(host, "Activity"));

        fragment.getView().findViewById(ViewIds.ga_button_refresh_container).performClick();
        // Runs queued main-thread work, so a toast from the refresh would already be recorded when
        // the check for none is made.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());
    }
}
