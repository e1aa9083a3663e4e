/*
 * Checks that ConnectionController, given the Accessory system service, reconnects to a band that
 * was paired and then dropped, and reports its progress through the callback. The test pairs and
 * closes one link first, so the app already holds the band's address. It then starts a connect,
 * lets a new StandInBand accept the link and send its device info, and waits for exactly two
 * states.
 */
package com.velnenor.hostapp.swr30.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.velnenor.hostapp.swr30.accessory.Accessory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.band.StandInBand;

@RunWith(RobolectricTestRunner.class)
public class ConnectTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private final Accessory accessory = (Accessory) app.getSystemService("ACCESSORY_SERVICE");

    private StandInBand band;

    @After
    public void closeLink() {
        // The null check covers a test that fails before the band is assigned; the link a test
        // opened is shut down before the next test starts.
        if (band != null) {
            band.shutdown();
        }
    }

    @Test
    public void connectingReachesTheSavedBondedBandAndReportsConnected() {
        StandInBand first = StandInBand.connect(app); // pairs: the app saves the band's address
        first.close();
        assertTrue(first.awaitDisconnected());

        // A copy-on-write list, because states may be added from another thread while the test
        // polls the list's size.
        List<ConnectionState> states = new CopyOnWriteArrayList<>();
        new ConnectionController(accessory).connect(states::add);
        band = new StandInBand(app).accept().sendDeviceInfo().awaitConnected();
        // Waiting for two entries before comparing keeps the check from failing on a list that so
        // far holds only CONNECTING.
        assertTrue(band.waitUntil(() -> states.size() == 2));
        assertEquals(List.of(ConnectionState.CONNECTING, ConnectionState.CONNECTED), states);
    }
}
