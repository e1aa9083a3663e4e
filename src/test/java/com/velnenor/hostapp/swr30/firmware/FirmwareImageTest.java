/*
 * Reads the bundled firmware image and checks its header and chunks. FirmwareImage parses the
 * header, with a SHA-1 and a section per slot. A section's data is read through ChunkIterator from
 * image.stream, which the test must open and skip to the section's offset first. The first test
 * rebuilds each section from its chunks and compares it with the raw resource and the header's
 * CRC32. The second test limits every read to 1000 bytes and checks that chunks still come out
 * whole.
 */
package com.velnenor.hostapp.swr30.firmware;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.velnenor.hostapp.swr30.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.CRC32;

import standin.band.StandInBand;

/** The bundled image's header as the updater reads it, and the chunks of each section. */
@RunWith(RobolectricTestRunner.class)
public class FirmwareImageTest {

    /**
     * 9000 bytes split into 8192 + 808; progress is the share sent, 8192 × 100 / 9000 ≈ 91, then
     * 100.
     */
    @Test
    public void eachSlotGivesItsSectionInChunksOf8192WithTheHeadersCrc() throws IOException {
        byte[] raw = RuntimeEnvironment.getApplication().getResources()
                .openRawResource(R.raw.firmware).readAllBytes();
        FirmwareImage image = new FirmwareImage(RuntimeEnvironment.getApplication().getResources());
        assertEquals(StandInBand.BUNDLED_FIRMWARE_SHA1, image.sha1);
        // Slot NONE resolves to the same section as the second slot.
        assertEquals(image.getSection(FirmwareSlot.SECOND_SLOT), image.getSection(FirmwareSlot.NONE));

        // After a 20-byte header start, each section has a 4-byte size and a 4-byte CRC before its
        // data: 20 + 8 = 28, and 28 + 9000 + 8 = 9036.
        long[] offsets = {28, 9036};
        FirmwareSlot[] slots = {FirmwareSlot.FIRST_SLOT, FirmwareSlot.SECOND_SLOT};
        for (int i = 0; i < 2; i++) {
            FirmwareSection section = image.getSection(slots[i]);
            assertEquals(9000, section.size);
            assertEquals(offsets[i], section.offset);

            // The iterator reads from the stream's current position, so the stream is opened and
            // moved to the section start first.
            image.openStream();
            image.stream.skip(section.offset);
            ChunkIterator chunks = new ChunkIterator(image, section);
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            List<Integer> sizes = new ArrayList<>();
            List<Integer> progress = new ArrayList<>();
            while (chunks.hasNext()) {
                Chunk chunk = (Chunk) chunks.next();
                sizes.add(chunk.getData().length);
                progress.add(chunk.getProgress());
                data.write(chunk.getData());
            }
            // Closed for each slot; the next pass reopens the stream from the start.
            image.close();
            assertEquals(Arrays.asList(8192, 808), sizes);
            assertEquals(Arrays.asList(91, 100), progress);
            assertArrayEquals(Arrays.copyOfRange(raw, (int) section.offset,
                    (int) section.offset + 9000), data.toByteArray());
            CRC32 crc = new CRC32();
            crc.update(data.toByteArray());
            // The header's stored CRC must match the CRC32 of the data the chunks delivered.
            assertEquals(section.crc, crc.getValue());
        }
    }

    /** A stream may give less than asked for in one read while more follows. */
    @Test
    public void aStreamThatGivesFewerBytesPerReadStillGivesWholeChunks() throws IOException {
        FirmwareImage image = new FirmwareImage(RuntimeEnvironment.getApplication().getResources());
        FirmwareSection section = image.getSection(FirmwareSlot.FIRST_SLOT);
        image.openStream();
        image.stream.skip(section.offset);
        // Each read now returns at most 1000 bytes, so the first 8192-byte chunk needs 9 reads (8
        // × 1000 + 192).
        image.stream = new FilterInputStream(image.stream) {
            @Override
            public int read(byte[] into, int offset, int length) throws IOException {
                return super.read(into, offset, Math.min(length, 1000));
            }
        };
        ChunkIterator chunks = new ChunkIterator(image, section);
        List<Integer> sizes = new ArrayList<>();
        while (chunks.hasNext()) {
            sizes.add(((Chunk) chunks.next()).getData().length);
        }
        image.close();
        // Chunk sizes are the same as with full reads, so the iterator keeps reading until each
        // chunk is full.
        assertEquals(Arrays.asList(8192, 808), sizes);
    }
}
