/*
 * Checks that installing and removing an extension package while the app runs shows in the
 * registry, the screens and the stored rows. After the install and an idle of the main looper, the
 * control is found and a screen added for it, giving one row under the package name. After
 * uninstalling and idling again, the control, the screen and the row are gone. The app's own
 * screens remain.
 */
package com.velnenor.hostapp.swr30.extension.installation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.os.Looper;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.extension.ControlDescriptor;
import com.velnenor.hostapp.swr30.extension.ControlFactory;
import com.velnenor.hostapp.swr30.extension.ControlScreen;
import com.velnenor.hostapp.swr30.extension.ExtensionRegistry;
import com.velnenor.hostapp.swr30.extension.ScreenManager;
import com.velnenor.hostapp.swr30.extension.storage.ExtensionDataProvider;
import com.velnenor.smartwear.hostapp.locator.SystemServices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import standin.phone.ThirdPartyExtension;

/**
 * Extension apps installed and removed on the phone while the app runs.
 */
@RunWith(RobolectricTestRunner.class)
public class ExtensionPackagingReceiverTest {

    private static final String PACKAGE = "com.example.extension";

    @Test
    public void anInstalledExtensionIsOfferedAndUninstallingItRemovesItsScreen() {
        Application app = RuntimeEnvironment.getApplication();
        ExtensionRegistry extensions = SystemServices.getSystemService("EXTENSION_MANAGER_SERVICE", app);
        ScreenManager screens = SystemServices.getSystemService("SCREEN_CONTROLLER_SERVICE", app);
        ControlFactory controls = SystemServices.getSystemService("CONTROL_FACTORY_SERVICE", app);
        ThirdPartyExtension extension = ThirdPartyExtension.install(app, PACKAGE, R.xml.extension_media_player,
                Collections.singletonMap("com.velnenor.smartwear.swr30.PERMISSION_CONTROL_EXTENSION", true));
        // Runs what is queued on the main looper, so the install has been handled before
        // findExtension. Unlike the manager tests, no refresh is called.
        idle();
        ControlDescriptor offered = extensions.findExtension(PACKAGE, ".extensions.mediaplayer.MediaPlayerControl");
        assertNotNull(offered);
        ControlScreen screen = controls.createScreen(offered);
        screens.addScreen(screen, 1);
        // Idles again so the screen's row is written before it is counted.
        idle();
        assertEquals(1, storedRowsOf(app));

        extension.uninstall();
        idle();
        assertNull(extensions.findExtension(PACKAGE, ".extensions.mediaplayer.MediaPlayerControl"));
        // screens.screens is checked for this very object, not just a smaller count.
        assertFalse(screens.screens.contains(screen));
        assertEquals(0, storedRowsOf(app));
        // The count is only required to stay positive, since screens that belong to the app are
        // not removed.
        assertTrue(screens.getScreenCount() > 0); // the app's own screens stay
    }

    private static int storedRowsOf(Application app) {
        try (Cursor rows = app.getContentResolver().query(ExtensionDataProvider.contentUri, null,
                "package_name = ?", new String[] {PACKAGE}, null)) {
            return rows.getCount();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
