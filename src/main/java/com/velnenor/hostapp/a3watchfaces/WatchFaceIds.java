/*
 * Holds named int constants for the watch-face code in a class with only static final fields,
 * which other code reads by name.
 */
package com.velnenor.hostapp.a3watchfaces;

public final class WatchFaceIds {
    /**
     * The upper-case constants fill one unbroken run from 2131492934 to 2131492975, but the source
     * order is alphabetic, not numeric: BOTTOM is ...970, CENTER_VERTICAL ...971, TOP ...972 and
     * CENTER_HORIZONTAL ...973. Each has an initializer, so each is a compile-time constant that
     * javac copies into any class using it, and a changed value needs those classes recompiled
     * too.
     */
    public static final int ACTIVITY_CURRENT = 2131492934;
    public static final int ACTIVITY_PROGRESS_CURRENT = 2131492935;
    public static final int ACTIVITY_PROGRESS_RUN_MINUTES = 2131492936;
    public static final int ACTIVITY_PROGRESS_SLEEP_MINUTES = 2131492937;
    public static final int ACTIVITY_PROGRESS_STAIR_FLOORS = 2131492938;
    public static final int ACTIVITY_PROGRESS_TOTAL_STEPS = 2131492939;
    public static final int ACTIVITY_PROGRESS_WALK_MINUTES = 2131492940;
    /**
     * AM_PM (2131492941) and am_pm (2131493369) are two separate fields with different values,
     * because Java names are case-sensitive.
     */
    public static final int AM_PM = 2131492941;
    public static final int BOTTOM = 2131492970;
    public static final int CENTER_HORIZONTAL = 2131492973;
    public static final int CENTER_VERTICAL = 2131492971;
    public static final int CIRCULAR = 2131492968;
    public static final int DAY_OF_MONTH = 2131492942;
    public static final int DAY_OF_WEEK = 2131492943;
    public static final int DAY_OF_YEAR = 2131492944;
    public static final int DEVICE_BATTERY = 2131492945;
    public static final int DEVICE_CHARGING = 2131492946;
    public static final int DEVICE_CONNECTION = 2131492947;
    public static final int GOAL_CURRENT = 2131492948;
    public static final int GOAL_RUN_MINUTES = 2131492949;
    public static final int GOAL_SLEEP_MINUTES = 2131492950;
    public static final int GOAL_TOTAL_STEPS = 2131492951;
    public static final int GOAL_WALK_MINUTES = 2131492952;
    public static final int HOUR_12 = 2131492953;
    public static final int HOUR_24 = 2131492954;
    public static final int LEFT = 2131492974;
    public static final int MINUTE = 2131492955;
    public static final int MONTH = 2131492956;
    public static final int RECTANGULAR = 2131492969;
    public static final int REMOTE_STATE_1 = 2131492957;
    public static final int REMOTE_STATE_2 = 2131492958;
    public static final int REMOTE_STATE_3 = 2131492959;
    public static final int REMOTE_STATE_4 = 2131492960;
    public static final int REMOTE_STATE_5 = 2131492961;
    public static final int RIGHT = 2131492975;
    public static final int SECOND = 2131492962;
    public static final int STATIC = 2131492963;
    public static final int TOP = 2131492972;
    public static final int TYPE_1 = 2131492966;
    public static final int TYPE_2 = 2131492967;
    public static final int WEEK = 2131492964;
    public static final int YEAR = 2131492965;
    /**
     * Blank finals like this one get their value only in the static block below and must be
     * assigned there exactly once, or the class won't compile. They are not constant expressions,
     * so other classes read them from this class at run time.
     */
    public static final int am_pm;
    public static final int content_accessory_screen;
    public static final int iv_custom;
    public static final int preview_date;
    public static final int preview_date_single_line;
    public static final int preview_date_two_lines;
    public static final int preview_time;
    public static final int temperature_digits = 2131493376;
    public static final int tv_custom_text;
    public static final int watch_big;
    public static final int watch_date = 2131493321;
    public static final int watch_hours;
    public static final int watch_hours_2;
    public static final int watch_hours_big;
    public static final int watch_minutes = 2131493365;
    public static final int watch_minutes_big = 2131493368;
    /**
     * Holds 2131493379, one above the tens field below it at 2131493378.
     */
    public static final int watch_minutes_ones = 2131493379;
    public static final int watch_minutes_tens = 2131493378;
    public static final int watch_normal;
    public static final int watch_progress;
    public static final int watch_weather;
    public static final int watch_weekday = 2131493380;
    public static final int weather_temperature = 2131493375;

    static {
        // Runs once, when the class is initialized. Reading a blank final such as am_pm triggers
        // that, while reading an initialized constant such as temperature_digits does not.
        am_pm = 2131493369;
        content_accessory_screen = 2131493381;
        iv_custom = 2131493371;
        preview_date = 2131493318;
        preview_date_single_line = 2131493319;
        preview_date_two_lines = 2131493320;
        preview_time = 2131493370;
        tv_custom_text = 2131493372;
        watch_big = 2131493366;
        watch_hours = 2131493364;
        watch_hours_2 = 2131493377;
        watch_hours_big = 2131493367;
        watch_normal = 2131493363;
        watch_progress = 2131493373;
        watch_weather = 2131493374;
    }
}
