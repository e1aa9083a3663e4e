/*
 * Starts the host application with the Google Fit preference already set. After the startup work
 * has run, it checks that the Fit feature is no longer active and that a notification is posted
 * under the Fit failure id. The notification's text asks to reconnect. Its content intent opens a
 * stack of two screens.
 */
package com.velnenor.smartwear.googlefit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.velnenor.hostapp.swr30.activity.GoogleFitActivity;
import com.velnenor.hostapp.swr30.activity.MainActivity;
import com.velnenor.hostapp.swr30.host.HostApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectionFailedListenerTest.FitWasSwitchedOn.class)
public class ConnectionFailedListenerTest {

    /** The app starting with Google Fit switched on earlier, on a phone without Play services. */
    public static class FitWasSwitchedOn extends HostApplication {
        @Override
        public void onCreate() {
            // The preference is written before super.onCreate, so the application's own start
            // already finds Fit switched on. commit, unlike apply, finishes the write before it
            // returns.
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                    .putBoolean("preference_google_fit", true).commit();
            super.onCreate();
        }
    }

    @Test
    public void aFailedConnectionStopsFitAndNotifiesWithAWayBackToTheFitScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // Runs what the application's start posted to the main thread before the feature and the
        // notification are checked.
        shadowOf(Looper.getMainLooper()).idle();

        // The Fit feature is looked up through the application's getSystemService under a custom
        // name, not a platform service name.
        FitClientConfig fit = (FitClientConfig) app.getSystemService("swap_feature_google_fit");
        assertFalse(fit.isActive());
        Notification notification = shadowOf((NotificationManager) app.getSystemService(
                Context.NOTIFICATION_SERVICE)).getNotification(IdResources.google_fit_failed_notification_id);
        assertNotNull(notification);
        assertEquals(app.getString(StringResources.google_fit_fail_reconnect),
                shadowOf(notification).getContentText());
        // getSavedIntents gives every intent the pending intent was built with, in launch order.
        Intent[] opened = shadowOf(notification.contentIntent).getSavedIntents();
        assertEquals(2, opened.length); // the Fit screen over its parent
        assertEquals(MainActivity.class.getName(), opened[0].getComponent().getClassName());
        assertEquals(GoogleFitActivity.class.getName(), opened[1].getComponent().getClassName());
    }
}
