/*
 * Parses the header of the raw firmware resource once, in the constructor. It turns a 20-byte
 * value into the sha1 string, then reads size and CRC for each of two sections, skipping the first
 * section's bytes in between. It keeps two FirmwareSection records of size, CRC and start offset,
 * and closes the stream before the constructor returns. getSection returns the first section for
 * FIRST_SLOT and the second for every other slot, NONE included.
 */
package com.velnenor.hostapp.swr30.firmware;

import android.content.res.Resources;

import com.velnenor.hostapp.swr30.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

public class FirmwareImage {

    private static final Class<FirmwareImage> TAG = FirmwareImage.class;
    private final Resources resources;
    private final int rawResourceId;
    private FirmwareSection firstSection;
    private FirmwareSection secondSection;
    String sha1;
    InputStream stream;
    FirmwareSlot currentSlot;
    Iterator<Chunk> chunkIterator;

    /**
     * A short read or short skip anywhere in the header throws InternalError rather than
     * IOException.
     */
    public FirmwareImage(Resources paramResources) throws IOException {
        this.resources = paramResources;
        this.rawResourceId = R.raw.firmware;
        this.currentSlot = FirmwareSlot.NONE;
        openStream();
        InputStream inputStream = this.stream;
        byte[] arrayOfByte = new byte[20];
        if (readFully(inputStream, arrayOfByte) != 20)
            throw new InternalError("Firmware header corrupt. Cannot parse meta information (readSha1AtCurrentPosition)");
        this.sha1 = com.google.a.c.a.b().a(com.google.a.a.p.a(arrayOfByte));
        Object[] arrayOfObject = new Object[1];
        arrayOfObject[0] = sha1;
        
        InputStream st = this.stream;
        // The stored uint32 minus 4 is the byte count skipped below; for example, a stored 1004
        // gives 1000.
        int size = (int) readUint32(st) - 4;
        arrayOfObject[0] = size;
        
        long crc32 = readUint32(stream);
        Object[] arrayOfObject1 = new Object[1];
        arrayOfObject1[0] = Long.toHexString(crc32);
        // Skipping moves the stream onto the second section's size field, and a skip shorter than
        // size throws.
        if (size != stream.skip(size))
            throw new InternalError("Firmware header corrupt. Cannot parse meta information (skipFirmwareSizeAtCurrentPosition)");
        
        InputStream st2 = this.stream;
        // size for second section
        int size2 = (int) readUint32(st2) - 4;
        arrayOfObject[0] = size2;
        
        // crc for second section
        long crc322 = readUint32(stream);
        Object[] arrayOfObject2 = new Object[1];
        arrayOfObject2[0] = Long.toHexString(crc322);
        
        // the first section starts after the 28-byte header, the second after the first section and its own size and crc
        firstSection = new FirmwareSection(size, crc32, 28L);
        // For a first size of 1000, the second section starts at 1000 + 28 + 4 + 4 = 1036, which
        // is where the stream stands after reading size2 and crc322.
        secondSection = new FirmwareSection(size2, crc322, size + 28L + 4L + 4L);
        close();
    }
    
    public final void openStream() {
        this.stream = this.resources.openRawResource(this.rawResourceId);
    }
    
    /**
     * The fields are cleared before closing, so a second call finds null and does nothing.
     */
    public final void close() throws IOException {
        InputStream localInputStream = this.stream;
        this.stream = null;
        this.chunkIterator = null;
        if (localInputStream != null)
            localInputStream.close();
    }

    private static long readUint32(InputStream paramInputStream) throws IOException {
        byte[] arrayOfByte = new byte[4];
        if (readFully(paramInputStream, arrayOfByte) != 4)
            throw new InternalError("Firmware header corrupt. Cannot parse meta information (readUint32AsLongAtCurrentPosition)");
        // The mask keeps the low 32 bits as a non-negative long, so a result of -1 becomes
        // 4294967295.
        return com.google.a.e.a.a(arrayOfByte) & 0xFFFFFFFFL;
    }

    /**
     * Reads until the buffer is full or the stream ends, since one read may return fewer bytes
     * than asked for while more follow. Returns the number of bytes read.
     */
    static int readFully(InputStream input, byte[] into) throws IOException {
        int read = 0;
        for (int count; read < into.length
                && (count = input.read(into, read, into.length - read)) != -1; ) {
            read += count;
        }
        return read;
    }

    final FirmwareSection getSection(FirmwareSlot slot) {
        return (slot == FirmwareSlot.FIRST_SLOT) ? firstSection : secondSection;
    }
}
