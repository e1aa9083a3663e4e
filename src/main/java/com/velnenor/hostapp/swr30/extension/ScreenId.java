/*
 * Identifies a screen by section and a 16-bit instance, packed into one int with the section
 * number in the high 16 bits.
 */
package com.velnenor.hostapp.swr30.extension;

import com.velnenor.hostapp.swr30.proto.AppSection;

public final class ScreenId {
    public AppSection type;
    private short instance;
    
    public ScreenId(int screenId) {
        // Arithmetic shift, e.g. 0x30002 gives section number 3 and instance 2; the cast keeps the
        // low 16 bits as a signed short.
        this.type = AppSection.forNumber(screenId >> 16);
        this.instance = (short) ((screenId) & 0xffff);
    }

    public ScreenId(AppSection screen, short instance) {
        this.type = screen;
        this.instance = instance;
    }

    public ScreenId(String str) {
        this(Integer.parseInt(str));
    }
    
    public final int toInt() {
        // The mask undoes the sign extension of a negative instance, so the value converts back to
        // the same ScreenId through the int constructor.
        return (this.instance & 0xffff) | (this.type.number << 16);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        ScreenId otherId = (ScreenId) obj;
        if (this.type != otherId.type) {
            return false;
        }

        return this.instance == otherId.instance;
    }

    @Override
    public final int hashCode() {
        return toInt();
    }

    @Override
    public final String toString() {
        return "Class: " + this.type + " Instance: " + ((int) this.instance) + " Int: " + toInt();
    }
}
