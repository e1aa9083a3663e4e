/*
 * Checks that messages from the band change the app's settings: a theme choice (field 26) is
 * written to the settings store as the dark theme's resource string, and a low battery report
 * (field 22) turns stamina mode on while the mode is AUTO.
 */
package com.velnenor.hostapp.swr30.application;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.accessory.AccessoryController;
import com.velnenor.hostapp.swr30.accessory.StaminaModeType;
import com.velnenor.smartwear.hostapp.locator.SystemServices;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.band.StandInBand;

@RunWith(RobolectricTestRunner.class)
public class BandSettingsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Fetched when the test object is built, before any band connects.
     */
    private final AccessoryController settings =
            SystemServices.getSystemService("ACCESSORY_SETTINGS_SERVICE", app);

    private StandInBand band;

    @After
    public void closeLink() {
        if (band != null) {
            band.shutdown();
        }
    }

    @Test
    public void theBandsThemeAndBatteryUpdateTheAppsSettings() {
        SettingsStore store = SystemServices.getSystemService("PERSISTENT_STORAGE_SERVICE", app);
        settings.setStaminaMode(StaminaModeType.AUTO); // stamina mode when the band's battery runs low
        band = StandInBand.connect(app);
        // Light is the theme before the band sends anything.
        assertTrue(settings.isLightTheme()); // the light theme

        band.send(26, 2, 2); // the wearer picks the dark theme on the band
        // The stored theme is compared with the resource string. The "" default keeps the check
        // false until the key is written.
        assertTrue(band.waitUntil(() -> app.getString(R.string.preference_value_theme_dark)
                .equals(store.getString("display_color_theme", ""))));
        assertFalse(settings.isLightTheme());

        band.send(22, 1, 15, 2, false); // 15 %
        band.close();
        // The wait runs after the link is closed, so stamina mode must follow from the 15 % report
        // already sent.
        assertTrue(band.waitUntil(settings::isStaminaModeOn));
    }
}
