/*
 * Follows the foreground status notification as the band's state changes: connection title and
 * battery level, do-not-disturb icon, smart wake-up icon and stamina mode title. Each read
 * inflates notification 666's RemoteViews into a fresh FrameLayout and finds a view by id. Each
 * change is made the way the app's own screens make it: a value is stored, then the settings
 * controller is told. Every check polls with waitUntil because the notification is updated later
 * than the change that causes it.
 */
package com.velnenor.hostapp.swr30.accessory.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.accessory.AccessoryController;
import com.velnenor.hostapp.swr30.accessory.StaminaModeType;
import com.velnenor.hostapp.swr30.activity.fragment.settings.smartwakeup.SmartWakeUpAlarmManager;
import com.velnenor.hostapp.swr30.application.SettingsStore;
import com.velnenor.smartwakeup.library.alarm.SmartWakeUpAlarm;
import com.velnenor.smartwear.hostapp.locator.SystemServices;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import standin.band.StandInBand;
import standin.phone.StartedServices;

@RunWith(RobolectricTestRunner.class)
public class StatusNotificationTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Fetched through SystemServices under the app's own service name.
     */
    private final AccessoryController settings =
            SystemServices.getSystemService("ACCESSORY_SETTINGS_SERVICE", app);

    private final ShadowNotificationManager notifications =
            shadowOf(app.getSystemService(NotificationManager.class));

    private StandInBand band;

    @After
    public void closeLink() {
        if (band != null) {
            band.shutdown();
        }
    }

    /** The status notification (666) as the phone shows it. */
    private View shown() {
        // Inflates afresh on each call, so every read reflects the latest posted notification. It
        // throws a NullPointerException if 666 has not been posted.
        return notifications.getNotification(666).contentView.apply(app, new FrameLayout(app));
    }

    private String title() {
        return ((TextView) shown().findViewById(R.id.notification_text)).getText().toString();
    }

    private int batteryLevel() {
        // The battery icon's drawable level carries the percentage, for example 80 after this test
        // connects.
        return ((ImageView) shown().findViewById(R.id.battery_icon)).getDrawable().getLevel();
    }

    private boolean visible(int id) {
        return shown().findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void theStatusNotificationShowsTheBandsStateAsItChanges() {
        band = new StandInBand(app).setBattery(80, false).connect();
        AccessoryService service = StartedServices.of(app).get(AccessoryService.class);
        String connected = app.getString(R.string.status_notification_connected);
        // The && order matters: title() runs only once notification 666 exists, since shown()
        // would throw before that.
        assertTrue(band.waitUntil(() -> shadowOf(service).getLastForegroundNotificationId() == 666
                && notifications.getNotification(666) != null && connected.equals(title())));
        assertEquals(80, batteryLevel());

        // A battery answer (22) from the band, reporting level 40.
        band.send(22, 1, 40, 2, false);
        assertTrue(band.waitUntil(() -> batteryLevel() == 40));

        SettingsStore store = SystemServices.getSystemService("PERSISTENT_STORAGE_SERVICE", app);
        // The flag is stored before pushDndWindow is called.
        store.putBoolean("preference_dnd", true);
        settings.pushDndWindow(); // as the do-not-disturb screen does
        assertTrue(band.waitUntil(() -> visible(R.id.do_not_disturb_icon)));

        // An enabled alarm saved through the manager, followed by the notify call, makes the smart
        // wake-up icon visible.
        new SmartWakeUpAlarmManager(app,
                SystemServices.getSystemService("SCHEDULED_ALARMS_SERVICE", app),
                SystemServices.getSystemService("ACCESSORY_SERVICE", app))
                .saveAlarm(new SmartWakeUpAlarm(0, 0, true, 7, 0, 30, 62, 1, true), false);
        settings.notifySettingsChanged(); // as the smart wake-up screen does
        assertTrue(band.waitUntil(() -> visible(R.id.smart_wake_up_icon)));

        // Manual stamina mode replaces the connected title with the stamina mode title.
        settings.setStaminaMode(StaminaModeType.MANUAL);
        assertTrue(band.waitUntil(
                () -> app.getString(R.string.title_stamina_mode).equals(title())));
    }
}
