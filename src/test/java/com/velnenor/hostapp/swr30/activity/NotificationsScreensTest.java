/*
 * Tests the phone's notification screens against the NotificationRepository from the service
 * locator. Listener access is granted by writing the app's listener component into the
 * enabled_notification_listeners secure setting. The switch test checks that each tap flips both
 * the repository's alerts flag and whether the preference screen is enabled. The picker test
 * installs a fake "Mail" app, finds its row on the all-apps page, and taps it twice to select and
 * then deselect it. The configuration test checks that OK finishes with RESULT_OK once access is
 * granted.
 */
package com.velnenor.hostapp.swr30.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.ListFragment;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.preference.PreferenceFragment;
import android.provider.Settings;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.velnenor.hostapp.notification.NotificationRepository;
import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.activity.fragment.notifications.NotificationsControlConfigurationActivity;
import com.velnenor.smartwear.hostapp.locator.SystemServices;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The phone's notification screens: the on/off switch with its settings, the app picker, and the
 * configuration screen the band's notification history opens.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsScreensTest {

    /**
     * Package name of the fake app the picker test installs and then looks for in the list.
     */
    private static final String MAIL = "com.example.mail";

    private Application app;
    private NotificationRepository repository;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The tests read alerts and app selection from this repository, not from the screens.
        repository = SystemServices.getSystemService("NOTIFICATION_SERVICE", app);
    }

    private void grantListenerAccess() {
        // The value has the form "<package>/.notification.NotificationsListener", naming the app's
        // own listener component.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/.notification.NotificationsListener");
    }

    @Test
    public void switchTurnsAlertsAndTheirSettingsOnAndOff() {
        grantListenerAccess();
        Activity activity = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        CompoundButton toggle =
                activity.getWindow().getDecorView().findViewById(R.id.toolbar_switch);
        PreferenceFragment settings = (PreferenceFragment) activity.getFragmentManager()
                .findFragmentById(R.id.content);
        // With access granted but alerts off, the switch starts unchecked and the settings are
        // greyed out.
        assertFalse(toggle.isChecked());
        assertFalse(settings.getPreferenceScreen().isEnabled());

        // Each click is followed by an idle so the change posted to the main looper reaches the
        // repository and the preference screen before the checks.
        toggle.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(repository.areAlertsEnabled());
        assertTrue(settings.getPreferenceScreen().isEnabled());
        assertNotNull(settings.findPreference("checkbox_privacy"));

        toggle.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(repository.areAlertsEnabled());
        assertFalse(settings.getPreferenceScreen().isEnabled());
    }

    @Test
    public void appPickerTogglesTheSelection() throws Exception {
        PackageInfo mail = new PackageInfo();
        mail.packageName = MAIL;
        // The picker shows nonLocalizedLabel, so the row is found by the text "Mail", not by the
        // package name.
        mail.applicationInfo = new ApplicationInfo();
        mail.applicationInfo.packageName = MAIL;
        mail.applicationInfo.nonLocalizedLabel = "Mail";
        shadowOf(app.getPackageManager()).installPackage(mail);

        // The app lists load in an AsyncTask; here it runs in place.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ActivityController<NotificationsAddActivity> controller =
                Robolectric.buildActivity(NotificationsAddActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The second page lists all installed apps.
        ListView all = ((ListFragment) controller.get().getFragmentManager()
                .findFragmentByTag("pager:" + R.id.fragment_pager + ":1")).getListView();
        // row stays -1 if no row shows "Mail"; getView with a null convertView builds a fresh row
        // for each position just to read its label.
        int row = -1;
        for (int i = 0; i < all.getCount(); i++) {
            TextView label = all.getAdapter().getView(i, null, all).findViewById(R.id.app_name);
            if ("Mail".contentEquals(label.getText())) {
                row = i;
            }
        }
        assertTrue(row >= 0);

        assertFalse(repository.isPackageSelected(MAIL));
        // Item clicks toggle: the first selects MAIL in the repository, the second deselects it.
        all.performItemClick(null, row, row);
        assertTrue(repository.isPackageSelected(MAIL));
        all.performItemClick(null, row, row);
        assertFalse(repository.isPackageSelected(MAIL));
    }

    @Test
    public void controlConfigurationAnswersWhetherListenerAccessIsGranted() {
        grantListenerAccess();
        ActivityController<NotificationsControlConfigurationActivity> controller =
                Robolectric.buildActivity(NotificationsControlConfigurationActivity.class).setup();
        // With listener access granted, OK finishes the screen with RESULT_OK.
        controller.get().findViewById(R.id.okButton).performClick();
        assertTrue(controller.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).getResultCode());
    }
}
