/*
 * Checks screens on the band. A remote screen made by ControlFactory from an extension descriptor
 * and added through ScreenManager starts when the band sends START or RESUME for its page in field
 * 64. It goes to PAUSED on SUSPEND. Progress is counted through the field-57 images the band
 * receives for that page. BoundServices serves com.velnenor.smartwear.swr30.BIND for the first
 * test and is closed after it. A second test checks that the screen count and the rows in
 * ExtensionDataProvider stop at nine.
 */
package com.velnenor.hostapp.swr30.extension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;

import com.velnenor.hostapp.swr30.extension.storage.ExtensionDataProvider;
import com.velnenor.hostapp.swr30.proto.Config;
import com.velnenor.smartwear.hostapp.locator.SystemServices;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.band.StandInBand;
import standin.phone.BoundServices;

/**
 * The screens the band shows, and their life on the band.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ScreenManager screens = SystemServices.getSystemService("SCREEN_CONTROLLER_SERVICE", app);
    private final ControlFactory controls = SystemServices.getSystemService("CONTROL_FACTORY_SERVICE", app);
    private final ExtensionRegistry extensions = SystemServices.getSystemService("EXTENSION_MANAGER_SERVICE", app);
    private StandInBand band;
    private BoundServices services;

    @After
    public void closeLink() {
        if (band != null) {
            band.shutdown();
        }
        if (services != null) {
            services.close();
        }
    }

    @Test
    public void eachTimeTheBandShowsARemoteScreenItsExtensionStarts() {
        services = BoundServices.serve(app, "com.velnenor.smartwear.swr30.BIND");
        band = StandInBand.connect(app);
        band.await(60); // the app has taken the connection (its screen status)
        ControlScreen player = controls.createScreen(
                extensions.findExtension(app.getPackageName(), ".extensions.mediaplayer.MediaPlayerControl"));
        screens.addScreen(player, 1);
        // The key's int value is the page sent in field 64 and matched by imagesOf in field 57.
        int page = player.getKey().toInt();

        band.send(64, 1, page, 2, 1); // START: the started player sends its play/pause image
        // Counting images, rather than checking for any, lets the RESUME step later look for a
        // second one.
        assertTrue(band.waitUntil(() -> imagesOf(page) == 1));
        band.send(64, 1, page, 2, 3); // SUSPEND: the player is stopped
        // SUSPEND sends no image, so the screen's state itself is polled.
        assertTrue(band.waitUntil(() -> player.state == ControlState.PAUSED));
        band.send(64, 1, page, 2, 2); // RESUME: shown again, it starts again
        assertTrue(band.waitUntil(() -> imagesOf(page) == 2));
    }

    @Test
    public void theBandHoldsAtMostNineScreens() {
        ControlDescriptor bookmark = extensions.findExtension(app.getPackageName(), "LIFE_BOOKMARK");
        // One screen exists before any add, yet nine adds leave nine screens, not ten: the count
        // stops at nine.
        assertEquals(1, screens.getScreenCount()); // the screen the app starts with
        for (int i = 0; i < 9; i++) {
            screens.addScreen(controls.createScreen(bookmark), i);
        }
        assertEquals(9, screens.getScreenCount());
        // The provider's rows must match the manager's count; try-with-resources closes the
        // cursor.
        try (Cursor rows = app.getContentResolver().query(ExtensionDataProvider.contentUri, null, null, null, null)) {
            assertEquals(9, rows.getCount());
        }
    }

    /** The active images (57) of that page the band received. */
    private int imagesOf(int page) {
        int count = 0;
        for (Config config : band.received()) {
            // Messages without field 57 give no matching value, and equals returns false for them
            // rather than failing.
            if (Long.valueOf(page).equals(StandInBand.value(config, 57, 1))) {
                count++;
            }
        }
        return count;
    }
}
