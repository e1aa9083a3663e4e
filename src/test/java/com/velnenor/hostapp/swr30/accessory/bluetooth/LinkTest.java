/*
 * Covers the basic band link. A connected band reports CONNECTED and its firmware hash, and it
 * receives the app's startup messages, with its battery answer becoming the accessory state. An
 * end of stream disconnects and lets the next band connect. Messages the band sends before its
 * device info are held and reach listeners only once the state is CONNECTED.
 */
package com.velnenor.hostapp.swr30.accessory.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.velnenor.hostapp.swr30.accessory.Accessory;
import com.velnenor.hostapp.swr30.accessory.AccessoryConnectionState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.band.StandInBand;

@RunWith(RobolectricTestRunner.class)
public class LinkTest {

    private final Context app = RuntimeEnvironment.getApplication();

    private final Accessory accessory = (Accessory) app.getSystemService("ACCESSORY_SERVICE");

    private StandInBand band;

    @After
    public void closeLink() {
        if (band != null) {
            band.shutdown();
        }
    }

    @Test
    public void theBandConnectsAndReceivesWhatTheAppSendsOnConnect() {
        band = StandInBand.connect(app);

        // The state is read right after connect with no wait, so connect must already have
        // completed the handshake.
        assertEquals(AccessoryConnectionState.CONNECTED, accessory.getConnectionState());
        assertEquals(StandInBand.BUNDLED_FIRMWARE_SHA1, accessory.getFirmwareSha1());
        band.await(21); // battery request
        band.await(29); // time
        band.await(26); // settings
        band.await(27); // do not disturb
        // the band's battery answer (22) is the app's accessory state
        assertTrue(band.waitUntil(() -> accessory.getState().isConnected()
                && accessory.getState().getLevel() == 80));
    }

    @Test
    public void endOfStreamDisconnectsAndTheAppListensAgain() {
        StandInBand first = StandInBand.connect(app);
        // Closing the band's end ends the app's input stream, which the app treats as a
        // disconnect.
        first.close();
        assertTrue(first.awaitDisconnected());

        band = StandInBand.connect(app);
        assertEquals(AccessoryConnectionState.CONNECTED, accessory.getConnectionState());
    }

    @Test
    public void messagesHeldWhileConnectingAreDispatchedOnceConnected() {
        // A copy-on-write list, because the listener may run on a different thread from the test.
        List<Integer> statesAtDispatch = new CopyOnWriteArrayList<>();
        accessory.addMessageListener(message -> {
            // Only wake-config messages are recorded, so other traffic adds no states.
            if (message.hasWakeConfig()) {
                statesAtDispatch.add(accessory.getConnectionState());
            }
        });
        // Opening without sending device info leaves the app still connecting when the next
        // message arrives.
        band = new StandInBand(app).open();
        band.send(51, 1, 7); // an uptime count, sent before the device info
        band.sendDeviceInfo().awaitConnected();

        assertTrue(band.waitUntil(() -> !statesAtDispatch.isEmpty()));
        // A single CONNECTED entry shows the held message was dispatched exactly once, and not
        // before the connection completed.
        assertEquals(List.of(AccessoryConnectionState.CONNECTED), statesAtDispatch);
    }
}
