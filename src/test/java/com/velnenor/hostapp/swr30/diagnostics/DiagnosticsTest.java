/*
 * Checks the diagnostics exchange with a connected band. On connecting, the app names the band's
 * dump file and sends one field-50 request, and five looper hours bring a second. Messages the
 * band then sends with fields 250 and 51 each become one DropBox entry under the tag
 * somc_acc_entry, which dropBox() reads back in time order. Both helpers are polled through
 * waitUntil, since entries and requests appear from the app's own threads.
 */
package com.velnenor.hostapp.swr30.diagnostics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.DropBoxManager;
import android.os.Looper;

import com.google.protobuf.ByteString;
import com.velnenor.hostapp.swr30.proto.Config;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

import standin.band.StandInBand;

@RunWith(RobolectricTestRunner.class)
public class DiagnosticsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private StandInBand band;

    @After
    public void closeLink() {
        if (band != null) {
            band.shutdown();
        }
    }

    /**
     * Counts the received messages that carry the given field among their fields. Each message
     * counts once, whatever else it holds.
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

    /** The app's DropBox entries, in order. */
    private List<String> dropBox() {
        DropBoxManager dropBox = app.getSystemService(DropBoxManager.class);
        List<String> texts = new ArrayList<>();
        // Time 0 asks for the first entry, and each later call passes the last entry's time. Since
        // entries come back strictly after that time, two entries in the same millisecond would
        // show as one.
        long time = 0;
        DropBoxManager.Entry entry;
        try {
            while ((entry = dropBox.getNextEntry("somc_acc_entry", time)) != null) {
                // Reads at most 4096 bytes of each entry's text.
                texts.add(entry.getText(4096));
                time = entry.getTimeMillis();
                entry.close();
            }
        } catch (ConcurrentModificationException e) {
            // An empty list fails this round's size check, and waitUntil simply polls again.
            return List.of(); // the app adds an entry from its own thread: look again
        }
        return texts;
    }

    @Test
    public void theAppAsksForReportsOnConnectAndEveryFiveHoursAndFilesThemInTheDropBox() {
        band = StandInBand.connect(app);
        Config dumpFile = band.await(251); // where the band keeps its crash dump
        assertEquals(ByteString.copyFromUtf8("\\RAMDUMPS\\rd_00.dat"),
                StandInBand.value(dumpFile, 251, 1));
        assertTrue(band.waitUntil(() -> count(50) == 1)); // a status request
        // Advances the main looper's clock by five hours and runs what fell due, which is what
        // produces the second field-50 request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(5));
        assertTrue(band.waitUntil(() -> count(50) == 2));

        // a crash dump starts with the marker EF BE AD DE; the app saves it under
        // /storage/sdcard0/BugReports/, which the host does not mount, so the entry says NOT_SAVED
        band.send(250, 1, 1, 2, new byte[] {(byte) 0xEF, (byte) 0xBE, (byte) 0xAD, (byte) 0xDE, 7});
        // dropBox() is called afresh on every poll and assertion, so each call sees entries added
        // since the last one.
        assertTrue(band.waitUntil(() -> dropBox().size() == 1));
        String crash = dropBox().get(0);
        assertTrue(crash, crash.startsWith("accname: SWR30\ntype: crash\nsw: 1.0.0\n"));
        assertTrue(crash,
                crash.contains("mac: " + StandInBand.ADDRESS + "\ndumpfile: NOT_SAVED"));

        // Without this second, the status entry could share the crash entry's millisecond and be
        // skipped by the time-based walk in dropBox().
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the next entry's time
        band.send(51, 1, 4711); // the status: uptime
        assertTrue(band.waitUntil(() -> dropBox().size() == 2));
        assertTrue(dropBox().get(1), dropBox().get(1).contains("type: status\n"));
        assertTrue(dropBox().get(1), dropBox().get(1).contains("uptime: 4711\n"));
    }
}
