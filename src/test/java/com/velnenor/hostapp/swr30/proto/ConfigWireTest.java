/*
 * Sends a Config holding a PlayerConfig through a length-prefixed byte stream and reads it back
 * with parseDelimitedFrom, checking that the index, the label and a negative priority come through
 * and that a second read at the end of the stream gives null.
 */
package com.velnenor.hostapp.swr30.proto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigWireTest {

    @Test
    public void playerConfigSurvivesTheDelimitedWireForm() throws Exception {
        PlayerConfig player = PlayerConfig.newBuilder()
                .setIndex(42)
                .setLabel(com.google.c.d.a("icon"))
                .setPriority(-3)
                .build();
        Config sent = Config.newBuilder().setPlayerConfig(player).build();

        // Written as SendMessageTask writes it: the length as a varint, then the message.
        ByteArrayOutputStream wire = new ByteArrayOutputStream();
        // The size is computed once and used both for the output buffer's length and for the
        // prefix, so the prefix matches the bytes writeTo emits.
        int size = sent.getSerializedSize();
        com.google.c.g output = new com.google.c.g(wire, new byte[com.google.c.g.d(size) + size]);
        output.c(size);
        sent.writeTo(output);
        output.a();

        // Read back as MessageReadTask reads it; the end of the stream gives null.
        ByteArrayInputStream input = new ByteArrayInputStream(wire.toByteArray());
        Config received = Config.parseDelimitedFrom(input);
        // The assertion requires this presence bit to be set before updateInfo_ is read, so a
        // parse that dropped the player config fails here rather than on a default value.
        assertTrue((received.presenceBits1 & 0x200000) != 0);
        PlayerConfig got = received.updateInfo_;
        assertEquals(42, got.index);
        assertEquals("icon", got.label.b());
        assertEquals(-3, got.priority);
        // A second delimited read finds no more bytes, showing that the first read consumed the
        // prefix and the whole message and nothing was left over.
        assertNull(Config.parseDelimitedFrom(input));
    }
}
