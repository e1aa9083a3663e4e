/*
 * Drives MainActivity twice on a set-up phone that has notification access, to check the release
 * notes dialog. On the first launch the dialog shows, and its neutral button stores 3 as the last
 * shown notes. It also appends one NotificationExtension screen, and a StandInBand that connects
 * later must receive a PageList message. On the second launch the dialog must not appear, and
 * reopening it by hand must not add the screen again. The SettingsStore and ScreenManager come
 * from SystemServices and keep their state across both launches.
 */
package com.velnenor.hostapp.swr30.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.provider.Settings;

import com.velnenor.hostapp.swr30.activity.MainActivity;
import com.velnenor.hostapp.swr30.application.SettingsStore;
import com.velnenor.hostapp.swr30.extension.ScreenManager;
import com.velnenor.hostapp.swr30.extension.notifications.NotificationExtension;
import com.velnenor.smartwear.hostapp.locator.SystemServices;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.band.StandInBand;
import standin.platform.Rgb565BitmapShadow;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Rgb565BitmapShadow.class)
public class ReleaseNotesDialogTest {

    /**
     * Set only partway through the test, so the teardown must cope with null.
     */
    private StandInBand band;

    @After
    public void closeLink() {
        if (band != null) {
            band.shutdown();
        }
    }

    @Test
    public void releaseNotesAreShownOnceAndTheirOkAddsTheNotificationsScreenOnceAndSendsTheIntro() {
        SettingsStore store = SystemServices.getSystemService("PERSISTENT_STORAGE_SERVICE",
                RuntimeEnvironment.getApplication());
        // last_shown_release_notes is left unset, so it reads as the default 0 and the notes are
        // due on this launch.
        store.putBoolean("setup_complete", true);
        store.putBoolean("lifelog_promotion_shown", true);
        store.putBoolean("preference_notifications_switch", true);
        // The user has given the app notification access in the system settings.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                "enabled_notification_listeners",
                "com.velnenor.hostapp.swr30/com.velnenor.hostapp.swr30.notification.NotificationsListener");
        ScreenManager screens = SystemServices.getSystemService("SCREEN_CONTROLLER_SERVICE",
                RuntimeEnvironment.getApplication());
        // The new screen is expected at this index: with 2 screens before, it lands at index 2 and
        // the count becomes 3.
        int screenCount = screens.getScreenCount();

        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickOk(first);
        assertEquals(3, store.getInt("last_shown_release_notes", 0));
        assertEquals(screenCount + 1, screens.getScreenCount());
        assertTrue(screens.getScreen(screenCount) instanceof NotificationExtension);
        // The band was away; once it connects, the intro page goes to it (page list with 250).
        band = StandInBand.connect(RuntimeEnvironment.getApplication());
        band.await(c -> StandInBand.describe(c).matches("39 PageList \\{.*3=250\\}"));

        MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling first lets any queued show of the dialog commit, so the null check is not passing
        // only because the transaction is still pending.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(later.getFragmentManager().findFragmentByTag(ReleaseNotesDialog.TAG));
        // Opened again (as the about screen does), its OK does not add the screen a second time.
        new ReleaseNotesDialog().show(later.getFragmentManager(), ReleaseNotesDialog.TAG);
        clickOk(later);
        assertEquals(screenCount + 1, screens.getScreenCount());
    }

    /**
     * Idles so the dialog's show transaction has committed before the tag lookup, then clicks the
     * neutral button and idles again so work posted by the click runs before the caller asserts.
     */
    private static void clickOk(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        ReleaseNotesDialog notes = (ReleaseNotesDialog) main.getFragmentManager()
                .findFragmentByTag(ReleaseNotesDialog.TAG);
        assertTrue(notes.getDialog().isShowing());
        ((AlertDialog) notes.getDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
