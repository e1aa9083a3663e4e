/*
 * Writes the 44-byte WAVE header from fields the caller assigns. Only sampleRate has a helper; the
 * others stay 0 until set.
 */
package com.velnenor.smartwear.fitnesstracking.impl;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The 44-byte RIFF/WAVE header written before PCM data.
 */
final class WaveHeader {

    private static final int DEFAULT_SAMPLE_RATE = 8000;

    int audioFormat;
    int numChannels;
    int sampleRate;
    int bitsPerSample;
    int dataSize;

    WaveHeader withDefaultSampleRate() {
        sampleRate = DEFAULT_SAMPLE_RATE;
        return this;
    }

    /**
     * Writes the header, little-endian: RIFF chunk, fmt chunk of 16 bytes, data chunk header.
     */
    void writeTo(OutputStream out) throws IOException {
        // Bytes per sample frame. For example, 1 channel at 16 bits gives 1 * 16 / 8 = 2, and at
        // 8000 Hz the byte rate written below is 16000.
        int blockAlign = numChannels * bitsPerSample / 8;
        writeId(out, "RIFF");
        // The RIFF size counts everything after this field: 36 more header bytes plus the data.
        writeInt(out, 36 + dataSize);
        writeId(out, "WAVE");
        writeId(out, "fmt ");
        writeInt(out, 16);
        writeShort(out, audioFormat);
        writeShort(out, numChannels);
        writeInt(out, sampleRate);
        writeInt(out, sampleRate * blockAlign);
        writeShort(out, blockAlign);
        writeShort(out, bitsPerSample);
        writeId(out, "data");
        writeInt(out, dataSize);
    }

    private static void writeId(OutputStream out, String id) throws IOException {
        for (int i = 0; i < 4; i++) {
            // Each id must have at least four chars; each char is written as its low byte.
            out.write(id.charAt(i));
        }
    }

    private static void writeInt(OutputStream out, int value) throws IOException {
        // OutputStream.write keeps only the low 8 bits of its argument, so each shift emits the
        // next byte, lowest first.
        out.write(value);
        out.write(value >> 8);
        out.write(value >> 16);
        out.write(value >> 24);
    }

    private static void writeShort(OutputStream out, int value) throws IOException {
        out.write(value);
        out.write(value >> 8);
    }
}
