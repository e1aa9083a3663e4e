/*
 * Checks the Google Fit screen's switch. One tap turns the switch, the fit manager and the API
 * client on, and a second tap turns them off. Before each test a package named
 * com.google.android.gms is installed in the shadow package manager, so Play services count as
 * present. The first test also connects a StandInBand, has it send a walk record dated two days
 * back, and reopens the history screen until its log shows the 345 steps. Any band link is shut
 * down after each test.
 */
package com.velnenor.hostapp.swr30.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.utils.DateTimeUtils;
import com.velnenor.smartwear.googlefit.IdResources;
import com.velnenor.smartwear.googlefit.ui.GoogleFitHistoryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import standin.band.StandInBand;

@RunWith(RobolectricTestRunner.class)
public class GoogleFitActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Only the test that connects a band sets this; it stays null otherwise, which is why
     * closeLink checks it.
     */
    private StandInBand band;

    @Before
    public void installPlayServices() {
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        shadowOf(app.getPackageManager()).installPackage(playServices);
    }

    @After
    public void closeLink() {
        if (band != null) {
            band.shutdown();
        }
    }

    /** Opens the Google Fit screen and taps its switch. */
    private GoogleFitActivity tapSwitch() {
        GoogleFitActivity screen = Robolectric.buildActivity(GoogleFitActivity.class).setup().get();
        // The first idle lets work posted during setup finish before the tap; the second lets the
        // tap's follow-up run before the caller checks the switch.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.google_fit_click_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void switchedOnFitConnectsAndTheHistoryShowsTheBandsWalk() {
        GoogleFitActivity screen = tapSwitch();
        assertTrue(screen.fitSwitch.isChecked());
        assertTrue(screen.fitManager.isActive());
        assertTrue(screen.apiClient.e());

        // Two days are 2 × 86400 = 172800 seconds; if now is 1,000,000 s, the walk is stamped
        // 827,200.
        int twoDaysAgo = DateTimeUtils.toEpochSeconds(System.currentTimeMillis()) - 2 * 86400;
        band = StandInBand.connect(app);
        band.await(24);
        band.send(2, 1, twoDaysAgo, 7, 60, 3, 1, 5, 345); // a minute's walk, 345 steps
        band.send(2, 3, 0); // no more activity

        // The history screen reads seven days in 10-minute buckets once it is open (here its read
        // ends before it shows); it is opened again until the walk has reached Fit.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // A new history activity is built on each try because an opened screen reads only once;
        // waitUntil repeats until the log contains "steps: 345" or it gives up.
        assertTrue(band.waitUntil(() -> {
            GoogleFitHistoryActivity history =
                    Robolectric.buildActivity(GoogleFitHistoryActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            TextView log = history.findViewById(IdResources.google_fit_history_log_text_view);
            return log.getText().toString().contains("steps: 345");
        }));
    }

    @Test
    public void switchedOffFitDisconnects() {
        GoogleFitActivity screen = tapSwitch();
        assertTrue(screen.apiClient.e());

        // A second tap on the same view reverses all three states.
        screen.findViewById(R.id.google_fit_click_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.fitSwitch.isChecked());
        assertFalse(screen.fitManager.isActive());
        assertFalse(screen.apiClient.e());
    }
}
