/*
 * Drives a third-party extension through the host. install grants the control and smart-alarm
 * permissions, watches connection status and refreshes the manager. addScreen then puts the
 * extension's media-player control on the band as screen 1. Once a field-64 START shows the
 * screen, numbered Bundles from the extension become band messages: vibration in field 16, the
 * alarm in field 28. Band data comes back to the extension: battery as type 11, the alarm result
 * as type 17. The second test reads type-2 statuses as the band connects and shuts down.
 */
package com.velnenor.hostapp.swr30.extension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.proto.Config;
import com.velnenor.smartwear.hostapp.locator.SystemServices;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import standin.band.StandInBand;
import standin.phone.ThirdPartyExtension;

/**
 * Messages between the band and a third-party extension, through the host.
 */
@RunWith(RobolectricTestRunner.class)
public class ExtensionMessagesTest {

    private static final String PACKAGE = "com.example.alarm";

    private final Application app = RuntimeEnvironment.getApplication();
    private final ScreenManager screens = SystemServices.getSystemService("SCREEN_CONTROLLER_SERVICE", app);
    private final ControlFactory controls = SystemServices.getSystemService("CONTROL_FACTORY_SERVICE", app);
    private final ExtensionManager extensions = SystemServices.getSystemService("EXTENSION_MANAGER_SERVICE", app);
    private StandInBand band;
    private ThirdPartyExtension extension;

    @After
    public void closeLink() {
        if (band != null) {
            band.shutdown();
        }
        if (extension != null) {
            extension.uninstall();
        }
    }

    @Test
    public void theShownExtensionVibratesTheBandReadsItsBatteryAndSetsASmartAlarm() {
        install();
        // Battery level 15 and charging are set before connecting; they are what the extension
        // reads back under type 11.
        band = new StandInBand(app).setBattery(15, true).connect();
        // Waiting for field 60 means addScreen runs on a link the app already uses.
        band.await(60);
        // The screen key's int value is the page number carried in sub-field 1 of field 64.
        int page = addScreen().getKey().toInt();
        band.send(64, 1, page, 2, 1); // START: the screen is shown, the extension starts
        // The extension must have received type 4 before it sends anything, so its messages go to
        // a started screen.
        assertTrue(band.waitUntil(() -> !extension.received(4).isEmpty()));

        Bundle vibrate = new Bundle();
        vibrate.putInt("vibrate_on_duration", 500);
        vibrate.putInt("vibrate_off_duration", 200);
        vibrate.putInt("vibrate_repeats", 3);
        extension.send(6, vibrate); // the band vibrates: on 500 ms, off 200 ms, 3 times
        Config vibration = band.await(16);
        // Sub-field 1 is 1 and sub-fields 2 to 4 hold the on and off durations and the repeat
        // count from the Bundle.
        assertEquals("16 SessionInfo {1=1, 2=500, 3=200, 4=3}", StandInBand.describe(vibration));
        extension.send(7, new Bundle()); // and stops
        // The stop shows as a later field-16 message with sub-field 1 equal to 0.
        // Long.valueOf(0).equals returns false for a message without that value instead of
        // throwing.
        band.await(c -> Long.valueOf(0).equals(StandInBand.value(c, 16, 1)));

        extension.send(10, new Bundle());
        // Type 10 asks for the battery; the test waits until the type-11 reply has reached the
        // extension before reading it.
        assertTrue(band.waitUntil(() -> !extension.received(11).isEmpty()));
        Bundle battery = extension.received(11).get(0);
        assertEquals(15, battery.getInt("battery_Level"));
        assertTrue(battery.getBoolean("battery_is_charging"));

        Calendar latest = Calendar.getInstance();
        // The expected minute of day is hour*60 + minute of a time two hours ahead. From 23:30
        // that is 01:30 on the next day, so 1*60 + 30 = 90, because Calendar rolls the hour over.
        latest.add(Calendar.HOUR_OF_DAY, 2);
        Bundle alarm = new Bundle();
        alarm.putLong("alarm_time_latest", latest.getTimeInMillis());
        extension.send(16, alarm); // the band gets the alarm at that minute of the day, enabled
        Long minute = (long) (latest.get(Calendar.HOUR_OF_DAY) * 60 + latest.get(Calendar.MINUTE));
        // Waits for the field-28 message whose sub-field 2 equals that minute, so field-28
        // messages sent earlier are passed over.
        Config settings = band.await(c -> minute.equals(StandInBand.value(c, 28, 2)));
        assertEquals(1L, StandInBand.value(settings, 28, 6));
        assertTrue(band.waitUntil(() -> !extension.received(17).isEmpty()));
        // The extension's type-17 reply must carry set_alarm_result 1.
        assertEquals(1, extension.received(17).get(0).getInt("set_alarm_result"));
    }

    @Test
    public void anExtensionWatchingTheConnectionHearsTheBandComeAndGo() {
        install();
        addScreen();
        StandInBand link = StandInBand.connect(app);
        // band holds the link only while it is open, so closeLink does not shut it down again. The
        // test shuts it down itself and keeps polling through link.
        band = link;
        // "1" is a single connected status so far; after shutdown the string must read "10", a 1
        // followed by a 0.
        assertTrue(link.waitUntil(() -> statuses().equals("1")));
        band = null;
        link.shutdown();
        assertTrue(link.waitUntil(() -> statuses().equals("10")));
    }

    private void install() {
        Map<String, Boolean> permissions = new HashMap<>();
        permissions.put("com.velnenor.smartwear.swr30.PERMISSION_CONTROL_EXTENSION", true);
        permissions.put("com.velnenor.smartwear.swr30.PERMISSION_SET_SMART_ALARM", true);
        extension = ThirdPartyExtension.install(app, PACKAGE, R.xml.extension_media_player, permissions)
                .watchConnectionStatus();
        // Refreshing here lets addScreen find the newly installed package with findExtension.
        extensions.refresh();
    }

    private ControlScreen addScreen() {
        ControlScreen screen = controls.createScreen(
                extensions.findExtension(PACKAGE, ".extensions.mediaplayer.MediaPlayerControl"));
        screens.addScreen(screen, 1);
        return screen;
    }

    /** The connection statuses the extension heard from the notifier (not from its screen's registration). */
    private String statuses() {
        StringBuilder text = new StringBuilder();
        for (Bundle status : extension.received(2)) {
            // Each kept status appends its accessory_connection_status digit in arrival order, so
            // connect then disconnect reads "10".
            if (!status.containsKey("control_instance_id")) {
                text.append(status.getInt("accessory_connection_status"));
            }
        }
        return text.toString();
    }
}
