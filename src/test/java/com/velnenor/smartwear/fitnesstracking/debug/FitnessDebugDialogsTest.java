/*
 * Tests the fitness debug dialogs against two stored events: setup dispatches a 120-step walk and
 * an 80-step run to the tracker and waits until storage returns both. The list test checks the
 * rows, adds a third event through the add dialog, refreshes with the neutral button and closes
 * with the negative one; the stats test waits for the event count and then checks the step totals.
 * Every check that depends on storage goes through await, because a single idle of the main looper
 * does not cover work done on other threads.
 */
package com.velnenor.smartwear.fitnesstracking.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.velnenor.smartwear.fitnesstracking.ActivityType;
import com.velnenor.smartwear.fitnesstracking.FitnessData;
import com.velnenor.smartwear.fitnesstracking.FitnessRecord;
import com.velnenor.smartwear.fitnesstracking.FitnessTracker;
import com.velnenor.smartwear.fitnesstracking.ViewIds;
import com.velnenor.smartwear.hostapp.locator.SystemServices;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.band.StandInBand;

@RunWith(RobolectricTestRunner.class)
public class FitnessDebugDialogsTest {

    /**
     * Activity whose fragment manager shows the dialogs and which serves as the context for the
     * tracker lookup.
     */
    private Activity host;

    /** Idles the main looper until done holds; the events are stored and read on other threads. */
    private static void await(BooleanSupplier done) {
        // The test fails as soon as idleUntil reports false, so a condition that never holds ends
        // it here.
        assertTrue(StandInBand.idleUntil(done));
    }

    @Before
    public void storeTwoEvents() throws Exception {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        FitnessTracker tracker = SystemServices.getSystemService("swap_feature_fitness_tracking", host);
        // The walk runs from 120 s before now to 60 s before, and the run from 60 s before to now,
        // so the two periods are adjacent.
        long now = System.currentTimeMillis();
        List<FitnessRecord> records = Arrays.<FitnessRecord>asList(
                new FitnessData(now - 120000, now - 60000, "AA", ActivityType.WALK, 120, null),
                new FitnessData(now - 60000, now, "AA", ActivityType.RUN, 80, null));
        tracker.dispatchData(records);
        // Waits until the query returns exactly the two records, so both tests start from a known
        // count.
        await(() -> tracker.recordStorage.queryEntries(0L, Integer.MAX_VALUE).size() == 2);
    }

    @Test
    public void theEventListShowsTheStoredEventsAndAnAddedOneAfterRefresh() throws Exception {
        new FitnessTrackingEventListDialog().show(host.getFragmentManager(), "list");
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog is the one just shown, since nothing else has opened a dialog in this
        // test yet.
        AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView rows = (ListView) list.findViewById(ViewIds.fit_list_view);
        // The rows are not there right after the dialog shows, so the count is awaited rather than
        // asserted.
        await(() -> rows.getAdapter().getCount() == 2);

        list.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog add = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button opened a separate add dialog rather than reusing the list dialog.
        assertNotSame(list, add);
        ((TextView) add.findViewById(ViewIds.fit_fitness_data)).setText("42");
        add.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Saving the new event closes only the add dialog; the list stays open.
        assertTrue(list.isShowing());

        list.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // The neutral button reloads the list; three rows means the event with 42 was stored.
        await(() -> rows.getAdapter().getCount() == 3);
        list.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The negative button closes the list dialog.
        assertFalse(list.isShowing());
    }

    @Test
    public void theStatsShowTheTotalsOfTheStoredEvents() throws Exception {
        new ListFitnessStatsDialog().show(host.getFragmentManager(), "stats");
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog stats = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView messages = (TextView) stats.findViewById(ViewIds.fit_num_messages);
        // The count is awaited first; the step totals are then read without waiting.
        await(() -> "2".equals(messages.getText().toString()));
        // 120 walk steps plus 80 run steps make 200 in all.
        assertEquals("200", ((TextView) stats.findViewById(ViewIds.fit_all_steps)).getText().toString());
        assertEquals("120", ((TextView) stats.findViewById(ViewIds.fit_walk_steps)).getText().toString());
        assertEquals("80", ((TextView) stats.findViewById(ViewIds.fit_run_steps)).getText().toString());
    }
}
