package com.velnenor.hostapp.swr30.firmware;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.a.k;

import com.google.protobuf.UnknownFieldSet;
import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.accessory.AccessoryConnectionState;
import com.velnenor.hostapp.swr30.activity.MainActivity;
import com.velnenor.hostapp.swr30.application.SettingsStore;
import com.velnenor.hostapp.swr30.firmware.dialog.BatteryLowDialogFragment;
import com.velnenor.hostapp.swr30.firmware.dialog.UpdateCompleteFragment;
import com.velnenor.hostapp.swr30.firmware.dialog.UploadFailedFragment;
import com.velnenor.hostapp.swr30.proto.Config;
import com.velnenor.hostapp.swr30.utils.IntentFilters;
import com.velnenor.smartwear.hostapp.locator.SystemServices;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.CRC32;

import standin.band.StandInBand;
import standin.phone.StartedServices;

/** The automatic firmware update on connect, with the stand-in band answering as a device. */
@RunWith(RobolectricTestRunner.class)
public class FirmwareUpdateTest {

    /**
     * The SHA-1 the band reports when a test needs it to get the update, as opposed to the bundled
     * one in the first test.
     */
    private static final String OLDER_SHA1 = "0000000000000000000000000000000000000001";

    /**
     * Every test and helper uses this application.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Tests read the fota_started and fota_battery_low flags here.
     */
    private final SettingsStore store =
            SystemServices.getSystemService("PERSISTENT_STORAGE_SERVICE", app);

    /**
     * A copy-on-write list, so the streams in has() and progress() can iterate while recorder adds
     * to it.
     */
    private final List<Intent> broadcasts = new CopyOnWriteArrayList<>();

    private StandInBand band;

    /**
     * Filled by open(); closeLink pauses, stops and destroys each one.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /**
     * Keeps every intent it receives, in order of arrival.
     */
    private final BroadcastReceiver recorder = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            broadcasts.add(intent);
        }
    };

    @After
    public void closeLink() {
        k.a(app).a(recorder);
        // Tears each opened activity all the way down, so none outlives its test.
        screens.forEach(screen -> screen.pause().stop().destroy());
        if (band != null) {
            band.shutdown();
        }
    }

    @Test
    public void aBandOnTheBundledVersionGetsNoUpdateAndTheConnectionCompletes() {
        band = StandInBand.connect(app);

        assertEquals(AccessoryConnectionState.CONNECTED, band.connectionState());
        // None of the received messages carries field 18, which the update tests await before
        // choosing a slot.
        assertTrue(band.received().stream().noneMatch(c -> StandInBand.fields(c).contains(18)));
    }

    @Test
    public void anOlderBandGetsTheSectionOfTheSlotItChoseAndTheUpdateCompletes() throws IOException {
        record();
        // Unlike connect, these steps let the test set the reported SHA-1 before the band opens
        // and sends its device info.
        band = new StandInBand(app).setFirmwareSha1(OLDER_SHA1).open().sendDeviceInfo();
        band.await(18);
        band.send(25, 1, 2); // any nonzero value: the second slot

        // Field 3 of message 19 is compared below with the section length.
        long end = value(band.await(19), 19, 3);
        ByteArrayOutputStream uploaded = new ByteArrayOutputStream();
        int index = 0;
        // Chunks are the received messages with field 3: its field 1 is the index, which must run
        // 0, 1 in order, and its field 2 is the data.
        for (Config chunk : band.received()) {
            if (StandInBand.fields(chunk).contains(3)) {
                assertEquals(index++, value(chunk, 3, 1));
                uploaded.writeBytes(bytes(chunk, 3, 2));
            }
        }
        byte[] section = section(2);
        assertEquals(2, index); // 8192 + 808 bytes, the second one sent after the first was acked
        assertArrayEquals(section, uploaded.toByteArray());
        assertEquals(section.length, end);
        assertEquals(crc(2), crcOf(uploaded.toByteArray())); // what the band checks
        // Polls until the highest recorded progress reaches 100.
        assertTrue(band.waitUntil(() -> progress() == 100));
        // The update service runs in the foreground under notification 667, the same id that
        // notification() reads.
        assertEquals(667, shadowOf(StartedServices.of(app).get(FirmwareUpdateService.class))
                .getLastForegroundNotificationId());

        band.send(20, 1, 0); // STATUS_FOTA_DONE
        assertTrue(band.waitUntil(() -> has("action_update_complete")));
        assertEquals(app.getString(R.string.firmware_update_notification_done), notificationText());
        // Done also clears the stored started flag.
        assertFalse(store.getBoolean("fota_started", false));

        // Tapping the notification opens FotaActivity, which says the update is complete.
        Intent tap = shadowOf(notification().contentIntent).getSavedIntent();
        FotaActivity activity = open(FotaActivity.class, tap);
        assertTrue(band.waitUntil(() -> activity.getFragmentManager()
                .findFragmentByTag(UpdateCompleteFragment.TAG) != null));
    }

    @Test
    public void aLowBatterySendsNothingAndTheMainScreenShowsTheBanner() {
        record();
        // A battery of 19 that is not charging.
        band = new StandInBand(app).setFirmwareSha1(OLDER_SHA1).setBattery(19, false)
                .open().sendDeviceInfo();

        assertTrue(band.waitUntil(() -> has("action_battery_low")));
        assertTrue(store.getBoolean("fota_battery_low", false));
        // No message with field 18 is sent while the battery is low.
        assertTrue(band.received().stream().noneMatch(c -> StandInBand.fields(c).contains(18)));

        // Opened without an intent, as a plain launch; the banner comes from the stored
        // low-battery flag or broadcast.
        MainActivity main = open(MainActivity.class, null);
        assertTrue(band.waitUntil(() -> main.getFragmentManager()
                .findFragmentByTag("BatteryLowFragment") != null));
        DialogFragment banner = (DialogFragment) main.getFragmentManager()
                .findFragmentByTag("BatteryLowFragment");
        assertTrue(banner instanceof BatteryLowDialogFragment);
        assertTrue(banner.getDialog().isShowing());
        // The banner cannot be dismissed by cancelling.
        assertFalse(banner.isCancelable());
    }

    @Test
    public void aLowBatteryWhileChargingStillGetsTheUpdate() {
        // 5 with charging set: charging overrides the low level.
        band = new StandInBand(app).setFirmwareSha1(OLDER_SHA1).setBattery(5, true)
                .open().sendDeviceInfo();

        band.await(18);
        assertFalse(store.getBoolean("fota_battery_low", false));
    }

    @Test
    public void aFailedStatusGivesTheFailedDialogAndRetryResetsTheLink() {
        record();
        band = new StandInBand(app).setFirmwareSha1(OLDER_SHA1).open().sendDeviceInfo();
        band.await(18);
        // Value 0 chooses the first slot, since any nonzero value chooses the second.
        band.send(25, 1, 0);
        band.await(19);
        band.send(20, 1, 1); // STATUS_INVALID_CRC

        assertTrue(band.waitUntil(() -> has("action_upload_failed")));
        // Waits until exactly three messages 19 have field 3 set to -1.
        assertTrue(band.waitUntil(() -> band.received().stream()
                .filter(c -> StandInBand.fields(c).contains(19) && value(c, 19, 3) == -1)
                .count() == 3));
        assertEquals(app.getString(R.string.firmware_update_notification_fail), notificationText());

        // Tapping the notification opens FotaActivity, which asks the service for the last message.
        Intent tap = shadowOf(notification().contentIntent).getSavedIntent();
        FotaActivity activity = open(FotaActivity.class, tap);
        assertTrue(band.waitUntil(() -> activity.getFragmentManager()
                .findFragmentByTag(UploadFailedFragment.TAG6) != null));
        AlertDialog dialog = (AlertDialog) ((DialogFragment) activity.getFragmentManager()
                .findFragmentByTag(UploadFailedFragment.TAG6)).getDialog();
        // The neutral button is retry; it drops the band link and finishes the activity.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();

        assertTrue(band.awaitDisconnected());
        assertTrue(activity.isFinishing());
        band.close();
        // Reconnecting checks that the app accepts the band again after the retry.
        band = StandInBand.connect(app); // the app listens again and takes the band back
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup runs create, start and resume; the controller is kept so closeLink can destroy the
        // activity.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    private void record() {
        // The filter built from these four actions goes with recorder; has() and progress() read
        // what recorder collects.
        k.a(app).a(recorder, IntentFilters.createIntentFilter(new String[] {
                "action_update_progress", "action_update_complete", "action_upload_failed",
                "action_battery_low" }));
    }

    private boolean has(String action) {
        return broadcasts.stream().anyMatch(i -> action.equals(i.getAction()));
    }

    private int progress() {
        // Takes the highest progress extra, so a late lower value does not hide 100; returns -1
        // when none has arrived.
        return broadcasts.stream().filter(i -> "action_update_progress".equals(i.getAction()))
                .mapToInt(i -> i.getIntExtra("extra_fota_progress", -1)).max().orElse(-1);
    }

    private Notification notification() {
        NotificationManager manager = (NotificationManager) app.getSystemService(
                Context.NOTIFICATION_SERVICE);
        // The same id 667 as the service's foreground notification.
        return shadowOf(manager).getNotification(667);
    }

    private String notificationText() {
        // String.valueOf gives "null" for missing text, so a missing text fails the equality check
        // instead of throwing.
        return String.valueOf(notification().extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    /** The data of section 1 or 2 of the bundled image, read by its header. */
    private byte[] section(int number) throws IOException {
        // Header layout: 20 bytes, then per section a size (CRC plus data), the CRC, and the data;
        // for number 2, section 1 is read first and dropped.
        try (DataInputStream image = new DataInputStream(
                app.getResources().openRawResource(R.raw.firmware))) {
            image.skipBytes(20);
            byte[] data = null;
            for (int i = 1; i <= number; i++) {
                // The size includes the 4-byte CRC, so 9004 gives 9000 bytes of data.
                data = new byte[image.readInt() - 4];
                image.readInt();
                image.readFully(data);
            }
            return data;
        }
    }

    private long crc(int number) throws IOException {
        try (DataInputStream image = new DataInputStream(
                app.getResources().openRawResource(R.raw.firmware))) {
            image.skipBytes(20);
            int size = image.readInt();
            // For section 2, skipping size bytes from position 24 passes CRC 1 and data 1 to 9028;
            // the next int is size 2, then CRC 2.
            if (number == 2) {
                image.skipBytes(size);
                image.readInt();
            }
            // The mask gives the unsigned value, the form CRC32.getValue returns.
            return image.readInt() & 0xFFFFFFFFL;
        }
    }

    private static long crcOf(byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(data);
        return crc.getValue();
    }

    private static UnknownFieldSet message(Config config, int field) {
        try {
            // Parses the Config as unknown fields, takes the first length-delimited value of the
            // field, and parses that again as a nested field set.
            return UnknownFieldSet.parseFrom(UnknownFieldSet.parseFrom(
                    config.toByteString().toByteArray()).getField(field).getLengthDelimitedList().get(0));
        } catch (IOException e) {
            // A malformed message fails the test as an assertion.
            throw new AssertionError(e);
        }
    }

    private static long value(Config config, int field, int inner) {
        // Returns the first varint of the inner field; varints come back as long, so a sent -1
        // reads as -1.
        return message(config, field).getField(inner).getVarintList().get(0);
    }

    private static byte[] bytes(Config config, int field, int inner) {
        // Returns the first length-delimited value of the inner field as raw bytes.
        return message(config, field).getField(inner).getLengthDelimitedList().get(0).toByteArray();
    }
}
