/*
 * Checks the start page of MainActivity against a StandInBand link and the app's settings
 * services. One test follows the connection text and battery level, then toggles find-my-band and
 * reads the active flag from each field-46 message the band receives. That test also covers the
 * band ending the ringing by sending field 46 itself. The other test changes the stamina mode and
 * the fota_started flag, and checks the connection text and the find button's enabled state.
 * openStartPage marks setup, the promotion and release notes version 3 as done before launching.
 */
package com.velnenor.hostapp.swr30.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.google.protobuf.ByteString;
import com.google.protobuf.UnknownFieldSet;

import com.velnenor.hostapp.swr30.R;
import com.velnenor.hostapp.swr30.accessory.AccessoryController;
import com.velnenor.hostapp.swr30.accessory.StaminaModeType;
import com.velnenor.hostapp.swr30.activity.MainActivity;
import com.velnenor.hostapp.swr30.application.SettingsStore;
import com.velnenor.hostapp.swr30.proto.Config;
import com.velnenor.smartwear.hostapp.locator.SystemServices;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import standin.band.StandInBand;

@RunWith(RobolectricTestRunner.class)
public class StartFragmentTest {

    private StandInBand band;

    @After
    public void closeLink() {
        if (band != null) {
            band.shutdown();
        }
    }

    @Test
    public void findMyBandRingsTheBandUntilStoppedOrConfirmedOnTheBand() {
        Context app = RuntimeEnvironment.getApplication();
        MainActivity main = openStartPage();
        band = StandInBand.connect(app);
        // The start page follows the link: connected, with the band's battery level.
        TextView state = (TextView) main.findViewById(R.id.connected_text);
        TextView battery = (TextView) main.findViewById(R.id.battery_text);
        // Polls because both texts change as the link reports in; the battery text must read
        // exactly "80%".
        assertTrue(band.waitUntil(() -> main.getString(R.string.connected).equals(state.getText().toString())
                && "80%".equals(battery.getText().toString())));

        Button find = (Button) main.findViewById(R.id.btn_find_smart_band);
        assertTrue(find.isEnabled());
        find.performClick();
        // The first click must produce a field-46 message whose active flag is 1, after which the
        // button shows the stop text.
        assertEquals(1, active(band.await(46)));
        assertEquals(main.getString(R.string.btn_stop_sound), find.getText().toString());
        find.performClick();
        // The predicate asks for a field-46 message with flag 0, so the earlier active message
        // still in the received list does not satisfy it.
        assertEquals(0, active(band.await(c -> StandInBand.fields(c).contains(46) && active(c) == 0)));
        assertEquals(main.getString(R.string.btn_find_smartband), find.getText().toString());

        // Ringing again; a touch on the band confirms it was found and the page offers finding.
        find.performClick();
        // The count runs over everything received since connect: on, off, and this new on make 3.
        assertTrue(band.waitUntil(() -> band.received().stream()
                .filter(c -> StandInBand.fields(c).contains(46)).count() == 3));
        // The band sends field 46 on its own; the page must switch the label back without any
        // click.
        band.send(46);
        assertTrue(band.waitUntil(() -> main.getString(R.string.btn_find_smartband)
                .equals(find.getText().toString())));
    }

    /** The CallStatus active flag of a received field-46 message. */
    private static long active(Config config) {
        // Reads the raw bytes through UnknownFieldSet: the first length-delimited value of field
        // 46, then the first varint of field 1 inside it. A missing field gives an empty list, so
        // get(0) throws.
        try {
            ByteString body = UnknownFieldSet.parseFrom(config.toByteString().toByteArray()).getField(46)
                    .getLengthDelimitedList().get(0);
            return UnknownFieldSet.parseFrom(body).getField(1).getVarintList().get(0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static MainActivity openStartPage() {
        SettingsStore store = SystemServices.getSystemService("PERSISTENT_STORAGE_SERVICE",
                RuntimeEnvironment.getApplication());
        store.putBoolean("setup_complete", true);
        store.putBoolean("lifelog_promotion_shown", true);
        // Version 3 marks the release notes as already shown, so no notes dialog opens over the
        // start page.
        store.putInt("last_shown_release_notes", 3);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void staminaAndFirmwareUpdateRedrawTheStartPageAndLockItsControls() {
        SettingsStore store = SystemServices.getSystemService("PERSISTENT_STORAGE_SERVICE",
                RuntimeEnvironment.getApplication());
        MainActivity main = openStartPage();
        TextView state = (TextView) main.findViewById(R.id.connected_text);
        AccessoryController settings = SystemServices.getSystemService("ACCESSORY_SETTINGS_SERVICE", main);

        // The stamina screen stores the mode; the open start page redraws from that change.
        settings.setStaminaMode(StaminaModeType.MANUAL);
        // Idling runs the redraw that the stamina change triggers on the open page.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.firmware_update_notification_stamina), state.getText().toString());
        assertFalse(main.findViewById(R.id.btn_find_smart_band).isEnabled());

        // A running firmware update wins over stamina.
        store.putBoolean("fota_started", true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.firmware_update_notification_update), state.getText().toString());

        // Clearing both conditions gives the disconnected text, since this test never opens a band
        // link.
        store.putBoolean("fota_started", false);
        settings.setStaminaMode(StaminaModeType.OFF);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.disconnected), state.getText().toString());
    }
}
