/*
 * Checks that a volume-up press on the band's media player page raises the phone's music volume by
 * one step. The test binds the app's services, connects the band and waits for the app to take the
 * connection. It creates the player screen and confirms its configuration. It adds the screen,
 * then has the band start the page. Once the page's image arrives, the test sets the volume to 5,
 * sends the key and polls until the volume reaches 6.
 */
package com.velnenor.hostapp.swr30.extensions.mediaplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.media.AudioManager;

import com.velnenor.hostapp.swr30.extension.ControlFactory;
import com.velnenor.hostapp.swr30.extension.ControlScreen;
import com.velnenor.hostapp.swr30.extension.ExtensionRegistry;
import com.velnenor.hostapp.swr30.extension.ScreenManager;
import com.velnenor.smartwear.hostapp.locator.SystemServices;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.band.StandInBand;
import standin.phone.BoundServices;

/**
 * The media player screen on the band: its keys reach the phone's music volume.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaPlayerTest {

    /**
     * Null until the test connects; closeLink checks for that.
     */
    private StandInBand band;
    private BoundServices services;

    /**
     * Shuts down the link and services after each test, so they do not outlive it.
     */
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
    public void volumeUpOnTheBandRaisesTheMusicVolume() {
        Application app = RuntimeEnvironment.getApplication();
        services = BoundServices.serve(app, "com.velnenor.smartwear.swr30.BIND");
        band = StandInBand.connect(app);
        // The services are looked up only after this message has arrived.
        band.await(60); // the app has taken the connection (its screen status)
        ScreenManager screens = SystemServices.getSystemService("SCREEN_CONTROLLER_SERVICE", app);
        ControlFactory controls = SystemServices.getSystemService("CONTROL_FACTORY_SERVICE", app);
        ExtensionRegistry extensions = SystemServices.getSystemService("EXTENSION_MANAGER_SERVICE", app);
        // The extension is found by the app's package and the player control's class name.
        ControlScreen player = controls.createScreen(extensions.findExtension(app.getPackageName(),
                ".extensions.mediaplayer.MediaPlayerControl"));
        // Its configuration screen only confirms.
        MediaPlayerConfigurationActivity config =
                Robolectric.buildActivity(MediaPlayerConfigurationActivity.class).setup().get();
        config.findViewById(ViewIds.okButton).performClick();
        assertTrue(config.isFinishing());
        // Besides finishing, the configuration must return RESULT_OK for the screen to count as
        // configured.
        assertEquals(Activity.RESULT_OK, shadowOf(config).getResultCode());
        screens.addScreen(player, 1);
        // The screen's key is also the page number sent to the band.
        int page = player.getKey().toInt();

        band.send(64, 1, page, 2, 1); // the band starts the player's page
        // Waiting for this image confirms that the page is running before the key is sent.
        band.await(57); // its play/pause image
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // The flag value 0 asks for no UI or sound; the known start value 5 makes 6 the one-step
        // target.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0); // the music plays at 5 of 15
        band.send(44, 1, 2, 2, 1, 3, page); // volume up, short press, on that page
        // The key is handled asynchronously, so this polls until exactly 6; a second step would
        // fail.
        assertTrue(band.waitUntil(
                () -> audio.getStreamVolume(AudioManager.STREAM_MUSIC) == 6));
    }
}
