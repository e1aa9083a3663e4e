package com.velnenor.hostapp.swr30.activity.fragment.stamina;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.Switch;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.accessory.StaminaModeType;
import com.velnenor.hostapp.swr30.activity.MainActivity;
import com.velnenor.hostapp.swr30.activity.StaminaModeActivity;
import com.velnenor.hostapp.swr30.application.SettingsStore;
import com.velnenor.smartwear.hostapp.dialogs.MessageDialogFragment;
import com.velnenor.smartwear.hostapp.locator.SystemServices;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.band.StandInBand;

@RunWith(RobolectricTestRunner.class)
public class StaminaModeScreenTest {

    /**
     * Clicks the view with this id, then runs the main looper's pending work.
     */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private StandInBand band;

    @After
    public void closeLink() {
        if (band != null) {
            band.shutdown();
        }
    }

    /**
     * Waits until the band receives a stamina message carrying this mode number; the test expects
     * 2 for AUTO and 1 for manual with automatic fallback.
     */
    private void assertBandMode(int mode) {
        band.await(message -> StandInBand.describe(message).equals("58 StaminaMessage {1=" + mode + "}"));
    }

    @Test
    public void staminaModeRowsStoreAndSendTheModeAndLeavingManualModeExplainsIt() {
        band = StandInBand.connect(RuntimeEnvironment.getApplication());
        // The settings page opens the stamina screen: it lies paused beneath it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("setup_complete", true).commit();
        // pause() leaves MainActivity in the paused state it has when the stamina screen is opened
        // over it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().pause().get();
        StaminaModeActivity activity = Robolectric.buildActivity(StaminaModeActivity.class).setup().get();
        // The mode is stored under one key as the enum constant's name, which the checks compare
        // against.
        SettingsStore store = SystemServices.getSystemService("PERSISTENT_STORAGE_SERVICE", activity);
        Switch manual = activity.findViewById(R.id.switch_manual_stamina);
        Switch automatic = activity.findViewById(R.id.switch_automatic_stamina);

        tap(activity, R.id.ll_setting_auto_stamina);
        assertEquals(StaminaModeType.AUTO.name(), store.getString("preference_stamina_mode_type", null));
        assertTrue(automatic.isChecked());
        assertBandMode(2);

        // Manual on top of automatic keeps the fallback; the automatic row is locked meanwhile.
        tap(activity, R.id.ll_setting_manual_stamina);
        assertEquals(StaminaModeType.MANUAL_WITH_AUTO_FALLBACK.name(),
                store.getString("preference_stamina_mode_type", null));
        assertTrue(manual.isChecked());
        // While manual mode is on, the automatic row is disabled.
        assertFalse(activity.findViewById(R.id.ll_setting_auto_stamina).isEnabled());
        assertBandMode(1);

        // A second tap switches manual off and the stored mode falls back to AUTO; no band message
        // is checked for this step.
        tap(activity, R.id.ll_setting_manual_stamina);
        assertEquals(StaminaModeType.AUTO.name(), store.getString("preference_stamina_mode_type", null));
        assertFalse(manual.isChecked());
        assertEquals(1, exitNotes(activity));
        assertEquals(0, exitNotes(main)); // shown once, by the stamina screen
    }

    /**
     * Counts the MessageDialogFragment instances in the activity's fragment manager, so a note
     * shown twice counts as two.
     */
    private static int exitNotes(Activity activity) {
        int notes = 0;
        for (android.app.Fragment fragment : activity.getFragmentManager().getFragments()) {
            notes += fragment instanceof MessageDialogFragment ? 1 : 0;
        }
        return notes;
    }
}
