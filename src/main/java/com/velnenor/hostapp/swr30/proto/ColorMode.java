/*
 * Maps a pixel-format enum with one constant, whose wire number is 0, to and from integers read
 * off the wire. fromNumber and valueOf return null for any other number, which readers treat as an
 * unrecognised value.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.m;

public enum ColorMode {
    BLACK_WHITE_1BIT_PADDED;
    
    private static m<ColorMode> internalValueMap;
    final int number;

    static {
        internalValueMap = new PixelFormatMap();
    }

    private ColorMode() {
        this.number = 0;
    }

    public static ColorMode fromNumber(int value) {
        switch(value) {
            case 0: return BLACK_WHITE_1BIT_PADDED;
            default: return null;
        }
    }
    public static ColorMode valueOf(int value) {
        return fromNumber(value);
    }
}
