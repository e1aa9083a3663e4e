/*
 * Checks the settings page inside MainActivity: that its summaries come from stored values, that
 * an alarm change refreshes one of them, and that each row opens the right activity or dialog. The
 * public static helpers tapRow and fragmentOf are also used by other screen tests. tapRow finds a
 * preference's row by identity in the page's ListView and clicks it, and assertOpens pairs it with
 * Robolectric's record of started activities. Every tap idles the main looper, so fragment
 * transactions and dialogs exist before they are looked up.
 */
package com.velnenor.hostapp.swr30.activity.fragment.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.ListView;

import com.velnenor.hostapp.swr30.R;

import com.velnenor.hostapp.swr30.activity.DndActivity;
import com.velnenor.hostapp.swr30.activity.GoogleFitActivity;
import com.velnenor.hostapp.swr30.activity.MainActivity;
import com.velnenor.hostapp.swr30.activity.ManualSleepActivity;
import com.velnenor.hostapp.swr30.activity.NotificationsActivity;
import com.velnenor.hostapp.swr30.activity.SmartWakeUpActivity;
import com.velnenor.hostapp.swr30.activity.StaminaModeActivity;
import com.velnenor.hostapp.swr30.activity.VoiceSearchHelpActivity;
import com.velnenor.hostapp.swr30.activity.XperiaAlarmActivity;
import com.velnenor.hostapp.swr30.activity.fragment.dialog.SelectColorThemeDialog;
import com.velnenor.hostapp.swr30.activity.fragment.dialog.SelectDisplayOrientationDialog;
import com.velnenor.hostapp.swr30.activity.fragment.notifications.NotificationsFragment;
import com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup.SmartWakeUpAlarmManager;
import com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup.SmartWakeUpScreensTest;
import com.velnenor.smartwakeup.library.alarm.SmartWakeUpAlarm;
import com.velnenor.smartwear.hostapp.locator.SystemServices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    /** Taps the row of the preference with this key, as a user taps the list. */
    public static void tapRow(PreferenceFragment page, String key) {
        // android.R.id.list is the ListView a PreferenceFragment builds; each adapter position is
        // compared by object identity with the preference, so only rows actually in the list
        // count.
        ListView list = (ListView) page.getView().findViewById(android.R.id.list);
        Preference preference = page.findPreference(key);
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i) == preference) {
                // The view is passed as null; both position and id are i, which is all the list's
                // item click handling receives here.
                list.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // A key whose preference has no row in the list fails the test here instead of the tap
        // being silently skipped.
        throw new AssertionError("no row for " + key);
    }

    /**
     * Returns the first fragment of the given type in the activity's own fragment manager, or
     * fails the test; child fragment managers are not searched.
     */
    public static <T extends Fragment> T fragmentOf(Activity activity, Class<T> type) {
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static void assertOpens(Activity activity, PreferenceFragment page, String key,
            Class<? extends Activity> screen) {
        tapRow(page, key);
        // getNextStartedActivity removes the intent it returns, so each assertOpens checks only
        // the activity started by its own tap; if the tap started nothing it returns null and the
        // next line throws.
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The key is the assertion message, so a failure names the row that opened the wrong
        // screen.
        assertEquals(key, screen.getName(), started.getComponent().getClassName());
    }

    @Test
    public void settingsPageShowsItsSummariesAndEachRowOpensItsScreen() {
        SharedPreferences preferences =
                PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // commit writes synchronously, so the flag is stored before MainActivity is built.
        preferences.edit().putBoolean("setup_complete", true).commit();
        // A clock app is installed, so the alarm vibration row is offered.
        PackageInfo clock = new PackageInfo();
        clock.packageName = "com.android.deskclock";
        clock.applicationInfo = new ApplicationInfo();
        clock.applicationInfo.packageName = clock.packageName;
        // Installed before MainActivity is built, since the settings page is created during
        // setup().
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(clock);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling after setup runs any posted fragment transaction so fragmentOf can find
        // SettingsFragment.
        shadowOf(Looper.getMainLooper()).idle();
        SettingsFragment page = fragmentOf(main, SettingsFragment.class);

        // Summaries from the stored values: the default DND window and no alarm switched on.
        assertEquals("10:00 PM - 7:00 AM", page.findPreference("preference_dnd").getSummary().toString());
        assertEquals("No alarms set", page.findPreference("preference_smart_wake_up").getSummary().toString());
        // Only the presence of the out-of-range summary is checked, not its text.
        assertNotNull(page.findPreference("alert_out_of_range").getSummary());
        // A change in the alarm provider refreshes the smart wake-up summary.
        new SmartWakeUpAlarmManager(main, SystemServices.getSystemService("SCHEDULED_ALARMS_SERVICE", main),
                SystemServices.getSystemService("ACCESSORY_SERVICE", main))
                .saveAlarm(new SmartWakeUpAlarm(0, 0, true, 6, 30, 30, 62, 1, true), false);
        // The alarm saved above is at 06:30 with a 30 minute window and repeat 62, which the
        // summary should show as a weekday 6:00 AM to 6:30 AM window.
        Preference alarms = page.findPreference("preference_smart_wake_up");
        // The summary reloads on a background thread after the save, so it is polled with waitFor
        // instead of being read once.
        SmartWakeUpScreensTest.waitFor(() -> "Weekdays 6:00 AM - 6:30 AM".equals(alarms.getSummary().toString()));

        // Rows are tapped one after another on the same page; since each tap's started intent is
        // consumed by its own check, the order of these lines does not matter.
        assertOpens(main, page, "preference_dnd", DndActivity.class);
        assertOpens(main, page, "preference_notifications_switch", NotificationsActivity.class);
        assertOpens(main, page, "preference_manual_sleep", ManualSleepActivity.class);
        assertOpens(main, page, "preference_stamina_mode", StaminaModeActivity.class);
        assertOpens(main, page, "preference_smart_wake_up", SmartWakeUpActivity.class);
        assertOpens(main, page, "preference_google_fit", GoogleFitActivity.class);
        assertOpens(main, page, "preference_alarm_vibrate", XperiaAlarmActivity.class);

        // These two rows show dialog fragments in MainActivity instead of starting activities, so
        // the dialogs are looked up by tag.
        tapRow(page, "display_color_theme");
        assertTrue(main.getFragmentManager().findFragmentByTag("select_color") instanceof SelectColorThemeDialog);
        tapRow(page, "display_orientation");
        assertTrue(main.getFragmentManager().findFragmentByTag("select_orientation")
                instanceof SelectDisplayOrientationDialog);

        // Voice reply help is a row of the notifications screen, usable once notifications are on.
        Settings.Secure.putString(main.getContentResolver(), "enabled_notification_listeners",
                main.getPackageName() + "/com.velnenor.hostapp.swr30.notification.NotificationsListener");
        // Built only after the listener setting is written, so the setting is already in place
        // when this screen sets up.
        NotificationsActivity notifications = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        // Found through the decor view, which covers the whole window, toolbar included.
        notifications.getWindow().getDecorView().findViewById(R.id.toolbar_switch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Here assertOpens checks the notifications activity, because the voice reply row belongs
        // to NotificationsFragment.
        assertOpens(notifications, fragmentOf(notifications, NotificationsFragment.class),
                "notifications_voice_reply", VoiceSearchHelpActivity.class);
    }
}
