/*
 * Tests the About screen's list. The first test checks the app version summary and that tapping
 * rows opens their targets: an activity, a view intent for the terms, and two dialog fragments.
 * The second checks that the band's version and address appear in rows 1 and 2 when a band
 * connects while the screen is open. click finds a row by its view id, and summary reads text2
 * from a freshly built row view, so both depend on the adapter's current data.
 */
package com.velnenor.hostapp.swr30.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.activity.fragment.ReleaseNotesDialog;
import com.velnenor.hostapp.swr30.activity.fragment.dialog.OpenSourceAttributionDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.band.StandInBand;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void aboutShowsTheVersionAndItsRowsOpenTheirTargets() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        ListView list = (ListView) about.findViewById(android.R.id.list);
        ListAdapter adapter = list.getAdapter();
        // Row 0 shows the app version.
        assertEquals("1.0", summary(list, 0));

        // getNextStartedActivity removes the intent it returns, so each check sees only the
        // activity started by the latest tap.
        click(list, R.id.about_item_setup);
        assertEquals(WelcomeActivity.class.getName(),
                shadowOf(about).getNextStartedActivity().getComponent().getClassName());

        click(list, R.id.about_item_terms_and_conditions);
        Intent terms = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals(about.getString(R.string.terms_and_conditions_url), terms.getDataString());

        click(list, R.id.about_item_new_features);
        click(list, R.id.about_item_open_source);
        // Both dialogs are added by fragment transactions, which run only once the main looper
        // idles.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment notes = about.getFragmentManager().findFragmentByTag(ReleaseNotesDialog.TAG);
        Fragment attributions = about.getFragmentManager().findFragmentByTag(OpenSourceAttributionDialog.TAG);
        assertTrue(notes instanceof ReleaseNotesDialog && notes.isAdded());
        assertTrue(attributions instanceof OpenSourceAttributionDialog && attributions.isAdded());
    }

    @Test
    public void aboutShowsTheBandsVersionAndAddressWhenItConnectsWhileOpen() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        ListView list = (ListView) about.findViewById(android.R.id.list);
        // With no band connected, row 2 shows the not-available text.
        assertEquals(about.getString(R.string.about_not_available), summary(list, 2));

        StandInBand band = StandInBand.connect(about.getApplication());
        // The band is shut down in finally because this class has no @After.
        try {
            // Polled because the address reaches the row some time after the connection.
            assertTrue(band.waitUntil(() -> StandInBand.ADDRESS.equals(summary(list, 2))));
            assertEquals("1.0.0", summary(list, 1));
        } finally {
            band.shutdown();
        }
    }

    /**
     * Builds a new row view from the adapter on each call, so it shows current data rather than
     * what the list last drew.
     */
    private static String summary(ListView list, int row) {
        return ((TextView) list.getAdapter().getView(row, null, list)
                .findViewById(android.R.id.text2)).getText().toString();
    }

    /** Clicks the row that carries the view id, as the list does on a tap. */
    private static void click(ListView list, int rowId) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            if (row.getId() == rowId) {
                // A disabled row would ignore the tap, so the test fails here instead of passing
                // on a tap that did nothing.
                assertTrue(adapter.isEnabled(i));
                list.performItemClick(row, i, adapter.getItemId(i));
                return;
            }
        }
        // Reached only when no row carries the id.
        throw new AssertionError("no row " + rowId);
    }
}
