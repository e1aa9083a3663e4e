/*
 * Checks what the app sends the band to sync its screens. With the media player screen added at
 * position 1, the app announces a change (field 60); the band answers that it holds none (37); the
 * app then sends layouts and icons (36), the list of screen ids (37) and the end (38). Only
 * messages after the band's answer count. The test checks their order and that the ids run watch
 * face, screen 0, player.
 */
package com.velnenor.hostapp.swr30.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.velnenor.hostapp.swr30.extension.ControlFactory;
import com.velnenor.hostapp.swr30.extension.ControlScreen;
import com.velnenor.hostapp.swr30.extension.ExtensionRegistry;
import com.velnenor.hostapp.swr30.extension.ScreenManager;
import com.velnenor.hostapp.swr30.proto.Config;
import com.velnenor.smartwear.hostapp.locator.SystemServices;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import standin.band.StandInBand;
import standin.phone.BoundServices;

/**
 * The band learns the app's screens when it connects.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenSynchronizerTest {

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
    public void onConnectTheBandGetsTheWatchFaceTheScreensAndTheirIcons() {
        Application app = RuntimeEnvironment.getApplication();
        // Serves the bind action the app uses; closeLink closes it after the test.
        services = BoundServices.serve(app, "com.velnenor.smartwear.swr30.BIND");
        ScreenManager screens = SystemServices.getSystemService("SCREEN_CONTROLLER_SERVICE", app);
        ControlFactory controls = SystemServices.getSystemService("CONTROL_FACTORY_SERVICE", app);
        ExtensionRegistry extensions = SystemServices.getSystemService("EXTENSION_MANAGER_SERVICE", app);
        ControlScreen player = controls.createScreen(
                extensions.findExtension(app.getPackageName(), ".extensions.mediaplayer.MediaPlayerControl"));
        // Position 1 puts the player after screen 0, so it comes third in the id list, after the
        // watch face.
        screens.addScreen(player, 1);

        band = StandInBand.connect(app);
        band.await(60); // the app tells the band its screens changed
        // Messages up to here, including the change announcement, are left out of the slice taken
        // below.
        int before = band.received().size();
        band.send(37); // the band holds none of them yet
        band.await(38); // the app ends the sync

        // The slice holds only the app's answer to field 37, up to the end message.
        List<Config> sync = band.received().subList(before, band.received().size());
        long face = screens.getSelectedWatchFace().getKey().toInt();
        long page = player.getKey().toInt();
        // In order: the watch face's layout, the player's settings and icon, the ids, the end.
        int faceAt = indexOf(sync, c -> Long.valueOf(face).equals(StandInBand.value(c, 36, 1))
                && StandInBand.value(c, 36, 5) != null);
        int iconAt = indexOf(sync, c -> Long.valueOf(page).equals(StandInBand.value(c, 36, 1))
                && StandInBand.value(c, 36, 4) != null && StandInBand.value(c, 36, 2) != null);
        int idsAt = indexOf(sync, c -> StandInBand.fields(c).contains(37));
        int endAt = indexOf(sync, c -> StandInBand.fields(c).contains(38));
        // A missing message gives -1 from indexOf. Since faceAt must be at least 0 and each later
        // index larger, any -1 fails this check.
        assertTrue(faceAt >= 0 && faceAt < iconAt && iconAt < idsAt && idsAt < endAt);
        assertEquals(Arrays.asList((int) face, screens.getScreen(0).getKey().toInt(), (int) page),
                sync.get(idsAt).licenseInfo_.values);
    }

    /**
     * Returns the index of the first message that matches, or -1 when none does.
     */
    private static int indexOf(List<Config> messages, Predicate<Config> match) {
        for (int i = 0; i < messages.size(); i++) {
            if (match.test(messages.get(i))) {
                return i;
            }
        }
        return -1;
    }
}
