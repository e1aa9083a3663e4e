/*
 * Checks the find-band flow of PairingController. The band is connected first, and starting
 * pairing makes the app send it a field-46 message. The band's own field-46 message back makes the
 * controller report FOUND. Results are read only after waitUntil has seen at least one.
 */
package com.velnenor.hostapp.swr30.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.protobuf.ByteString;
import com.velnenor.hostapp.swr30.accessory.Accessory;
import com.velnenor.hostapp.swr30.proto.Config;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.band.StandInBand;

@RunWith(RobolectricTestRunner.class)
public class FindBandTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private StandInBand band;

    @After
    public void closeLink() {
        // Shuts down the link after each test; the check skips tests that failed before
        // connecting.
        if (band != null) {
            band.shutdown();
        }
    }

    @Test
    public void theBandRingsAndItsTouchReportsFound() {
        band = StandInBand.connect(app);
        // A copy-on-write list, because the callback may run on another thread while the test
        // polls it.
        List<PairingResult> results = new CopyOnWriteArrayList<>();
        new PairingController(app, (Accessory) app.getSystemService("ACCESSORY_SERVICE"))
                .startPairing(results::add);

        // Blocks until the band has received a field-46 message, so pairing has really been
        // started before the band answers.
        Config ring = band.await(46);
        assertEquals(1L, StandInBand.value(ring, 46, 1)); // active
        assertTrue(((ByteString) StandInBand.value(ring, 46, 2)).size() > 0); // the dismiss image
        band.send(46); // the wearer touches the band
        assertTrue(band.waitUntil(() -> !results.isEmpty()));
        // Comparing the whole list also proves FOUND was reported once and nothing else came
        // before it.
        assertEquals(List.of(PairingResult.FOUND), results);
    }
}
