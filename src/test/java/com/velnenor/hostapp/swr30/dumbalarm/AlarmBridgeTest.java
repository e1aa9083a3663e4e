/*
 * Checks both directions of the alarm bridge. Alarm-clock broadcasts on the phone become messages
 * to the band: field 45 for an alert, field 53 for snooze and dismiss. A field-53 message from the
 * band becomes a pair of broadcasts, one per clock package. A second test shows that a broadcast
 * handled while stamina mode is MANUAL reaches the band not at all, while one sent after switching
 * back to OFF does.
 */
package com.velnenor.hostapp.swr30.dumbalarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.velnenor.hostapp.swr30.accessory.AccessoryController;
import com.velnenor.hostapp.swr30.accessory.StaminaModeType;
import com.velnenor.hostapp.swr30.proto.Config;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.band.StandInBand;

@RunWith(RobolectricTestRunner.class)
public class AlarmBridgeTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private StandInBand band;

    @After
    public void closeLink() {
        if (band != null) {
            band.shutdown();
        }
    }

    /** The alarm actions (53) the band received, in order: 1 snooze, 2 dismiss. */
    private List<Object> alarmActions() {
        // Collects sub-field 1 of every received message carrying field 53, in the order the band
        // got them, so snooze then dismiss reads [1, 2].
        List<Object> actions = new ArrayList<>();
        for (Config config : band.received()) {
            if (StandInBand.fields(config).contains(53)) {
                actions.add(StandInBand.value(config, 53, 1));
            }
        }
        return actions;
    }

    /** The alarm clock actions the app broadcast from the given index on. */
    private List<String> broadcastsFrom(int index) {
        // Keeps only actions containing ".ALARM_", so other broadcasts are ignored. Null intents
        // are skipped, and String.valueOf turns a null action into "null", which never matches.
        List<String> actions = new ArrayList<>();
        // a copy: the app broadcasts from its own threads
        Intent[] sent = shadowOf(app).getBroadcastIntents().toArray(new Intent[0]);
        // subList starts at index, so broadcasts made before that point, including the test's own,
        // are left out.
        for (Intent intent : Arrays.asList(sent).subList(index, sent.length)) {
            if (intent != null && String.valueOf(intent.getAction()).contains(".ALARM_")) {
                actions.add(intent.getAction());
            }
        }
        return actions;
    }

    @Test
    public void theClocksAlarmsGoToTheBandAndTheBandsAnswersGoToTheClock() {
        // The vibrate preference is written before the alert; the alert below is expected to carry
        // 1 in sub-field 2 of field 45.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("preference_alarm_vibrate", true).apply();
        band = StandInBand.connect(app);

        app.sendBroadcast(new Intent("com.android.deskclock.ALARM_ALERT"));
        Config alert = band.await(45);
        assertEquals(1L, StandInBand.value(alert, 45, 2)); // vibrate only
        // The snooze comes from one clock package and the done from the other; both must reach the
        // band as actions 1 and 2, in that order.
        app.sendBroadcast(new Intent("com.sonyericsson.alarm.ALARM_SNOOZE"));
        app.sendBroadcast(new Intent("com.android.deskclock.ALARM_DONE"));
        assertTrue(band.waitUntil(() -> alarmActions().equals(List.of(1L, 2L))));

        // Recording the count here keeps the three broadcasts the test itself sent above out of
        // broadcastsFrom.
        int sent = shadowOf(app).getBroadcastIntents().size();
        band.send(53, 1, 1); // snooze on the band
        // One band snooze yields two broadcasts. Waiting for both before sending dismiss fixes
        // their order in the final list.
        assertTrue(band.waitUntil(() -> broadcastsFrom(sent).size() == 2));
        band.send(53, 1, 2); // dismiss on the band
        assertTrue(band.waitUntil(() -> broadcastsFrom(sent).size() == 4));
        assertEquals(List.of("com.android.deskclock.ALARM_SNOOZE",
                "com.sonyericsson.alarm.ALARM_SNOOZE", "com.android.deskclock.ALARM_DISMISS",
                "com.sonyericsson.alarm.ALARM_DISMISS"), broadcastsFrom(sent));
    }

    @Test
    public void inStaminaModeTheClocksAlarmsStayOffTheBand() {
        band = StandInBand.connect(app);
        AccessoryController settings =
                (AccessoryController) app.getSystemService("ACCESSORY_SETTINGS_SERVICE");
        settings.setStaminaMode(StaminaModeType.MANUAL);
        app.sendBroadcast(new Intent("com.android.deskclock.ALARM_SNOOZE"));
        // The receiver must handle the snooze while stamina mode is still MANUAL; otherwise the
        // mode could already be OFF when it runs.
        shadowOf(Looper.getMainLooper()).idle(); // the receiver has run
        settings.setStaminaMode(StaminaModeType.OFF);
        app.sendBroadcast(new Intent("com.android.deskclock.ALARM_DONE"));
        assertTrue(band.waitUntil(() -> !alarmActions().isEmpty()));
        // Only the dismiss arrives, so the snooze sent in stamina mode was dropped rather than
        // held back.
        assertEquals(List.of(2L), alarmActions()); // the dismiss alone
    }
}
