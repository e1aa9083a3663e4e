/*
 * Opens the settings page of a set-up MainActivity and drives two display dialogs through
 * SettingsFragmentTest's helpers. Each test taps a row and finds the opened dialog by its tag. It
 * then picks an option inside the dialog, confirms with the positive button and reads the stored
 * value from the SettingsStore. The colour theme test also waits for the Settings2 message on a
 * StandInBand link. setup_complete is written directly to the default shared preferences before
 * launch.
 */
package com.velnenor.hostapp.swr30.activity.fragment.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.activity.MainActivity;
import com.velnenor.hostapp.swr30.activity.fragment.settings.SettingsFragment;
import com.velnenor.hostapp.swr30.activity.fragment.settings.SettingsFragmentTest;
import com.velnenor.hostapp.swr30.application.DisplayOrientationSettings;
import com.velnenor.hostapp.swr30.application.SettingsStore;
import com.velnenor.smartwear.hostapp.locator.SystemServices;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.band.StandInBand;

@RunWith(RobolectricTestRunner.class)
public class DisplaySettingsDialogsTest {

    private MainActivity main;
    private SettingsFragment page;
    private SettingsStore store;

    @Before
    public void openSettingsPage() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("setup_complete", true).commit();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        page = SettingsFragmentTest.fragmentOf(main, SettingsFragment.class);
        store = SystemServices.getSystemService("PERSISTENT_STORAGE_SERVICE", main);
    }

    /**
     * Idles after the positive click so the store write and any send happen before the caller
     * asserts.
     */
    private void confirm(android.app.DialogFragment dialog) {
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void wearingStyleChosenInItsDialogIsStored() {
        SettingsFragmentTest.tapRow(page, "display_orientation");
        SelectDisplayOrientationDialog dialog = (SelectDisplayOrientationDialog) main.getFragmentManager()
                .findFragmentByTag("select_orientation");
        dialog.getDialog().findViewById(R.id.leftArmLayout).performClick();
        confirm(dialog);

        assertEquals("left", store.getString("display_orientation", null));
        // A fresh DisplayOrientationSettings over the same store must read the stored "left" as
        // not right.
        assertFalse(new DisplayOrientationSettings(store).isRightOrientation());
    }

    /**
     * Only the colour theme test opens the link, so the other test's teardown finds null.
     */
    private StandInBand band;

    @After
    public void closeLink() {
        if (band != null) {
            band.shutdown();
        }
    }

    @Test
    public void colourThemeChosenInItsDialogIsStoredAndSentToTheBand() {
        // Connected before the dialog opens so the message sent on confirm can be received.
        band = StandInBand.connect(RuntimeEnvironment.getApplication());
        SettingsFragmentTest.tapRow(page, "display_color_theme");
        SelectColorThemeDialog dialog = (SelectColorThemeDialog) main.getFragmentManager()
                .findFragmentByTag("select_color");
        dialog.getDialog().findViewById(R.id.darkLayout).performClick();
        confirm(dialog);

        assertEquals("dark", store.getString("display_color_theme", null));
        // Dark is expected to reach the band as Settings2 with field 2 equal to 2.
        band.await(message -> StandInBand.describe(message).equals("26 Settings2 {2=2}"));
    }
}
