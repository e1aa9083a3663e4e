/*
 * Holds named int constants for watch-face layouts in the range 2130903172 to 2130903203, with no
 * value used twice.
 */
package com.velnenor.hostapp.a3watchfaces;

public final class WatchFaceLayoutIds {
    /**
     * preview_date and variable_clock have initializers, so javac copies their values into the
     * classes that use them.
     */
    public static final int preview_date = 2130903172;
    public static final int variable_clock = 2130903190;
    /**
     * The watch_face_ fields run consecutively from 2130903192 (analog) to 2130903202 (weekdays),
     * and watch_preview follows at 2130903203. Each is assigned once, in the static block.
     */
    public static final int watch_face_analog;
    public static final int watch_face_classic;
    public static final int watch_face_cross;
    public static final int watch_face_custom;
    public static final int watch_face_default;
    public static final int watch_face_digital_date;
    public static final int watch_face_digital_vertical;
    public static final int watch_face_image;
    public static final int watch_face_long_shadow;
    public static final int watch_face_weather;
    public static final int watch_face_weekdays;
    public static final int watch_preview;

    static {
        watch_face_analog = 2130903192;
        watch_face_classic = 2130903193;
        watch_face_cross = 2130903194;
        watch_face_custom = 2130903195;
        watch_face_default = 2130903196;
        watch_face_digital_date = 2130903197;
        watch_face_digital_vertical = 2130903198;
        watch_face_image = 2130903199;
        watch_face_long_shadow = 2130903200;
        watch_face_weather = 2130903201;
        watch_face_weekdays = 2130903202;
        watch_preview = 2130903203;
    }
}
