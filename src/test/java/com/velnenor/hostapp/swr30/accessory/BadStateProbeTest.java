/*
 * Checks that when a band reports the firmware whose hash is KNOWN_BAD and does not answer the
 * probe, the app does nothing for 29 seconds of main-looper time, and by 30 seconds has sent field
 * 19 and dropped the link. Afterwards a new band can connect. The looper is advanced by hand, so
 * both sides of the thirty-second boundary are tested.
 */
package com.velnenor.hostapp.swr30.accessory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.velnenor.hostapp.swr30.proto.Config;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import standin.band.StandInBand;

@RunWith(RobolectricTestRunner.class)
public class BadStateProbeTest {

    /** A firmware the app knows can leave the band in a bad state. */
    private static final String KNOWN_BAD = "b6ddc6a55c3955dac65a0c31188a8cd745a2100d";

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Each test sets this so closeLink can shut down whichever band is current; it stays null if a
     * test fails before assigning it.
     */
    private StandInBand band;

    @After
    public void closeLink() {
        if (band != null) {
            band.shutdown();
        }
    }

    /**
     * Counts the received messages whose config contains the field number. A config that carries
     * the field more than once still counts once.
     */
    private int count(int field) {
        int count = 0;
        for (Config config : band.received()) {
            if (StandInBand.fields(config).contains(field)) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void aSilentBandOnAKnownBadFirmwareIsResetAfterThirtySeconds() {
        StandInBand silent = new StandInBand(app).setFirmwareSha1(KNOWN_BAD).setAnswersProbe(false)
                .open().sendDeviceInfo();
        // Assigned before any wait, so closeLink still shuts the band down if an assertion fails.
        band = silent;
        silent.await(245);
        // 29 seconds is one short of the limit, so no message with field 19 may have arrived yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertEquals(0, count(19));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(silent.waitUntil(() -> count(19) == 1001)); // aborts, as after an update
        assertTrue(silent.awaitDisconnected()); // reset
        silent.close();

        // A second connect succeeding shows the app accepts a new link after the reset.
        band = StandInBand.connect(app); // the app listens again
    }
}
