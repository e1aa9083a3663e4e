/*
 * Checks the app's call handling with the band. Each phone call state goes to the band once as
 * field 35, value 2: 0 idle, 1 ringing, 2 outgoing, 3 ongoing. A ringing call carries a 128 x 64
 * one-bit image of the caller's name, and commands from the band (field 56) mute the ringer and
 * end the call. It also checks that the call-handling switch in the settings store reaches the
 * band as field 49. StandInTelephony is installed before each test and removed after it.
 */
package com.velnenor.hostapp.swr30.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.telephony.TelephonyManager;

import com.google.protobuf.ByteString;
import com.velnenor.hostapp.swr30.application.SettingsStore;
import com.velnenor.hostapp.swr30.proto.Config;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import standin.band.StandInBand;
import standin.phone.StandInContacts;
import standin.phone.StandInTelephony;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CallsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private final TelephonyManager phone =
            (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);

    private final AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);

    private StandInBand band;

    @Before
    public void servePhoneService() {
        StandInTelephony.install(app);
    }

    @After
    public void closeLink() {
        if (band != null) {
            band.shutdown();
        }
        StandInTelephony.uninstall();
    }

    /** The call states (35, field 2) the band received, in order. */
    private List<Object> callStates() {
        List<Object> states = new ArrayList<>();
        for (Config config : band.received()) {
            if (StandInBand.fields(config).contains(35)) {
                states.add(StandInBand.value(config, 35, 2));
            }
        }
        return states;
    }

    @Test
    public void eachCallStateGoesToTheBandOnceAndTheBandMutesAndEndsTheCall() {
        band = StandInBand.connect(app);
        // The connect sends an idle state first; waiting for it ensures later states come from the
        // phone.
        band.await(35); // the call state on connect: the app now follows the calls
        audio.setWiredHeadsetOn(true); // the phone's own headset plugged in

        // Ringing with a number that has no saved contact.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, "+46701234567");
        Config ringing = band.await(c -> Long.valueOf(1).equals(StandInBand.value(c, 35, 2)));
        assertEquals(1L, StandInBand.value(ringing, 35, 5)); // an external headset
        // the caller's name: 128 x 64 pixels, a bit each
        ByteString name = (ByteString) StandInBand.value(ringing, 35, 3);
        // 128 x 64 pixels at one bit each is 8192 bits, or 1024 bytes.
        assertEquals(1024, name.size());
        byte[] bits = name.toByteArray();
        // Bytes that are not all equal to the first show that something was drawn.
        assertTrue("the name is drawn",
                IntStream.range(0, bits.length).anyMatch(i -> bits[i] != bits[0]));

        band.send(56, 1, 1); // mute
        // Mute is expected to switch the ringer to vibrate.
        assertTrue(band.waitUntil(
                () -> audio.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE));
        band.send(56, 1, 2); // end the call
        // Ending the call sends the third state, idle, and the ringer must be back to normal.
        assertTrue(band.waitUntil(() -> callStates().size() == 3));
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());

        // An ordered broadcast carries the outgoing number; it must produce state 2.
        app.sendOrderedBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL)
                .putExtra(Intent.EXTRA_PHONE_NUMBER, "+46709999999"), null);
        assertTrue(band.waitUntil(() -> callStates().size() == 4));
        // Going off hook makes the outgoing call ongoing, state 3.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        assertTrue(band.waitUntil(() -> callStates().size() == 5));
        // idle on connect, ringing, idle, outgoing, ongoing: once each
        assertEquals(List.of(0L, 1L, 0L, 2L, 3L), callStates());
    }

    @Test
    public void aRingingCallFromASavedContactShowsTheContactsName() {
        StandInContacts.install();
        StandInContacts.addContact(app, "Kari Nordmann", "+4791234567", Phone.TYPE_MOBILE);
        StandInContacts.addContact(app, "Kari Nordmann", "+4798765432", Phone.TYPE_HOME);
        band = StandInBand.connect(app);
        band.await(35);

        // Two numbers of one name: the band gets the same image for both, the name's.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, "+4791234567");
        assertTrue(band.waitUntil(() -> callStates().size() == 2));
        // Idle between the two rings makes the second ring a new state change, so four states
        // arrive: idle on connect, ringing, idle, ringing.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, "+4798765432");
        assertTrue(band.waitUntil(() -> callStates().size() == 4));
        List<Object> names = new ArrayList<>();
        for (Config config : band.received()) {
            // Only ringing messages carry a name image.
            if (Long.valueOf(1).equals(StandInBand.value(config, 35, 2))) {
                names.add(StandInBand.value(config, 35, 3));
            }
        }
        assertEquals(2, names.size());
        // Equal images show that both numbers were drawn as the one saved name and not as their
        // own numbers.
        assertEquals(names.get(0), names.get(1));
    }

    @Test
    public void theCallHandlingSwitchGoesToTheBand() {
        band = StandInBand.connect(app);
        // At connect the band gets 1 for the switch, as it is on by default.
        band.await(c -> Long.valueOf(1).equals(StandInBand.value(c, 49, 3)));

        ((SettingsStore) app.getSystemService("PERSISTENT_STORAGE_SERVICE"))
                .putBoolean("switch_call_handling", false);
        // Writing false to the settings store must send 0 without reconnecting.
        band.await(c -> Long.valueOf(0).equals(StandInBand.value(c, 49, 3)));
    }
}
