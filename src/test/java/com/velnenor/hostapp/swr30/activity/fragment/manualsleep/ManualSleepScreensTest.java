package com.velnenor.hostapp.swr30.activity.fragment.manualsleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.accessory.AccessoryController;
import com.velnenor.hostapp.swr30.activity.ManualSleepActivity;
import com.velnenor.hostapp.swr30.activity.ManualSleepSetActivity;
import com.velnenor.hostapp.swr30.activity.fragment.dnd.DndScreensTest;
import com.velnenor.hostapp.swr30.application.SettingsStore;
import com.velnenor.smartwear.hostapp.locator.SystemServices;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.band.StandInBand;

@RunWith(RobolectricTestRunner.class)
public class ManualSleepScreensTest {

    /**
     * Set only by tests that connect the band and null otherwise, which is why the teardown checks
     * for null.
     */
    private StandInBand band;

    @After
    public void closeLink() {
        if (band != null) {
            band.shutdown();
        }
    }

    @Test
    public void manualSleepModeAndWindowAreStoredAndSentToTheBand() {
        band = StandInBand.connect(RuntimeEnvironment.getApplication());
        ManualSleepActivity activity = Robolectric.buildActivity(ManualSleepActivity.class).setup().get();
        activity.findViewById(R.id.ll_setting_manual_sleep_tracking).performClick();
        // Idling the main looper lets the click's posted work finish before the store and the
        // radio button are read.
        shadowOf(Looper.getMainLooper()).idle();
        SettingsStore store = SystemServices.getSystemService("PERSISTENT_STORAGE_SERVICE", activity);
        assertTrue(store.getBoolean("preference_manual_sleep", false));
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_manual_sleep)).isChecked());

        // The window row opens its own screen, where the times are picked and confirmed.
        activity.findViewById(R.id.ll_setting_manual_sleep_summary).performClick();
        // The window row starts its screen with an intent, so ManualSleepSetActivity is built from
        // that very intent and keeps whatever extras it carries.
        Intent started = shadowOf(activity).getNextStartedActivity();
        ManualSleepSetActivity set = Robolectric.buildActivity(ManualSleepSetActivity.class, started).setup().get();
        // The window crosses midnight: the stop time 06:30 is earlier in the day than the start
        // 23:15, and the band message later carries 23*60+15 and 6*60+30.
        DndScreensTest.pickTime(set.findViewById(R.id.dnd_start_time_button), 23, 15);
        DndScreensTest.pickTime(set.findViewById(R.id.dnd_stop_time_button), 6, 30);
        DndScreensTest.tapDone(set);

        // Done must close the window screen; the times are then read back from the accessory
        // controller rather than from the pickers.
        assertTrue(set.isFinishing());
        AccessoryController settings = SystemServices.getSystemService("ACCESSORY_SETTINGS_SERVICE", activity);
        assertEquals(23, settings.getManualSleepStart().hour);
        assertEquals(15, settings.getManualSleepStart().minute);
        assertEquals(6, settings.getManualSleepStop().hour);
        assertEquals(30, settings.getManualSleepStop().minute);
        // Manual sleep on, from 23:15 (1395 minutes) to 06:30 (390 minutes).
        band.await(message -> StandInBand.describe(message).equals("63 RangeMessage {1=1, 2=1395, 3=390}"));
    }
}
