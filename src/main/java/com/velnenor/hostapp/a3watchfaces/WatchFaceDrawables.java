/*
 * Holds int ids for watch face images, one public static final field per image. WatchFaceProvider
 * reads the three preview fields, stores them in a face's zOrder and passes them to Resources
 * lookups that build an android.resource URI, so those values must be ids the app's resources
 * know. Across the whole class the values rise with the alphabetical order of the names, with gaps
 * between families. Digit sets without a two-digit member can therefore be indexed by adding an
 * offset to their first field.
 */
package com.velnenor.hostapp.a3watchfaces;

/**
 * All fields except the three preview ids are compile-time constants, so javac copies their values
 * into any class that reads them; changing one here needs those classes recompiled too.
 */
public final class WatchFaceDrawables {

    /**
     * Each activity image has a no_lifelog twin whose value is one higher, e.g. activity_idle
     * 2130837601 and activity_idle_no_lifelog 2130837602.
     */
    public static final int activity_idle = 2130837601;

    public static final int activity_idle_no_lifelog = 2130837602;

    public static final int activity_running = 2130837603;

    public static final int activity_running_no_lifelog = 2130837604;

    public static final int activity_sleeping = 2130837605;

    public static final int activity_sleeping_no_lifelog = 2130837606;

    public static final int activity_standing_still = 2130837607;

    public static final int activity_standing_still_no_lifelog = 2130837608;

    public static final int activity_walking = 2130837609;

    public static final int activity_walking_no_lifelog = 2130837610;

    public static final int charging_flash = 2130837668;

    /**
     * The classic values are not in numeric order of their suffix, because classic_10 and
     * classic_35 sort among them. So classic_0 + 2 gives 2130837672, which is classic_10, not
     * classic_2 (2130837673); look these up by name rather than by offset.
     */
    public static final int classic_0 = 2130837670;

    public static final int classic_1 = 2130837671;

    public static final int classic_10 = 2130837672;

    public static final int classic_2 = 2130837673;

    public static final int classic_3 = 2130837674;

    public static final int classic_35 = 2130837675;

    public static final int classic_4 = 2130837676;

    public static final int classic_5 = 2130837677;

    public static final int classic_6 = 2130837678;

    public static final int classic_7 = 2130837679;

    public static final int classic_8 = 2130837680;

    public static final int classic_9 = 2130837681;

    public static final int goal_completed_progress = 2130837732;

    public static final int preview_progress = 2130837800;

    public static final int running = 2130837809;

    public static final int watch_face_analog = 2130837855;

    public static final int watch_face_analog_hands = 2130837856;

    public static final int watch_state_drawable_number_classic = 2130837857;

    public static final int watch_state_drawable_number_shadow = 2130837858;

    public static final int watch_state_drawable_number_weekday = 2130837859;

    public static final int watch_state_drawable_number_weekday_hour = 2130837860;

    public static final int watch_state_drawable_number_weekday_min = 2130837861;

    public static final int watch_state_drawable_weather = 2130837862;

    public static final int watch_state_drawable_weather_smallest = 2130837863;

    /**
     * Weather images mostly come in _large and _smallest pairs, the _smallest value one above its
     * _large; light rain has _smallest and _sunny instead, and the windy pair sits at the end of
     * the class, apart from the weather_ names.
     */
    public static final int weather_cloudy_night_large = 2130837865;

    public static final int weather_cloudy_night_smallest = 2130837866;

    public static final int weather_cloudy_night_with_flurries_large = 2130837867;

    public static final int weather_cloudy_night_with_flurries_smallest = 2130837868;

    public static final int weather_cloudy_night_with_showers_large = 2130837869;

    public static final int weather_cloudy_night_with_showers_smallest = 2130837870;

    public static final int weather_dreary_large = 2130837871;

    public static final int weather_dreary_smallest = 2130837872;

    public static final int weather_fog_large = 2130837873;

    public static final int weather_fog_smallest = 2130837874;

    public static final int weather_hazy_night_large = 2130837875;

    public static final int weather_hazy_night_smallest = 2130837876;

    public static final int weather_hazy_sunshine_large = 2130837877;

    public static final int weather_hazy_sunshine_smallest = 2130837878;

    public static final int weather_hot_large = 2130837879;

    public static final int weather_hot_smallest = 2130837880;

    public static final int weather_ice_large = 2130837881;

    public static final int weather_ice_smallest = 2130837882;

    public static final int weather_intermittent_clouds_large = 2130837883;

    public static final int weather_intermittent_clouds_smallest = 2130837884;

    public static final int weather_light_rain_smallest = 2130837885;

    public static final int weather_light_rain_sunny = 2130837886;

    public static final int weather_mostly_cloudy_night_large = 2130837887;

    public static final int weather_mostly_cloudy_night_smallest = 2130837888;

    public static final int weather_mostly_cloudy_night_with_flurries_large = 2130837889;

    public static final int weather_mostly_cloudy_night_with_flurries_smallest = 2130837890;

    public static final int weather_mostly_cloudy_night_with_showers_large = 2130837891;

    public static final int weather_mostly_cloudy_night_with_showers_smallest = 2130837892;

    public static final int weather_mostly_sunshine_large = 2130837893;

    public static final int weather_mostly_sunshine_smallest = 2130837894;

    public static final int weather_night_large = 2130837895;

    public static final int weather_night_smallest = 2130837896;

    public static final int weather_no_weather_large = 2130837897;

    public static final int weather_no_weather_smallest = 2130837898;

    public static final int weather_partly_sunny_large = 2130837899;

    public static final int weather_partly_sunny_smallest = 2130837900;

    public static final int weather_partly_sunny_with_flurries_large = 2130837901;

    public static final int weather_partly_sunny_with_flurries_smallest = 2130837902;

    public static final int weather_partly_sunny_with_light_rain_large = 2130837903;

    public static final int weather_partly_sunny_with_light_rain_smallest = 2130837904;

    public static final int weather_partly_sunny_with_showers_large = 2130837905;

    public static final int weather_partly_sunny_with_showers_smallest = 2130837906;

    public static final int weather_rain_large = 2130837907;

    public static final int weather_rain_smallest = 2130837908;

    public static final int weather_sleet_large = 2130837909;

    public static final int weather_sleet_smallest = 2130837910;

    public static final int weather_snow_large = 2130837911;

    public static final int weather_snow_smallest = 2130837912;

    public static final int weather_sunny_large = 2130837913;

    public static final int weather_sunny_smallest = 2130837914;

    public static final int weather_thunderstorm_large = 2130837915;

    public static final int weather_thunderstorm_smallest = 2130837916;

    /**
     * week_0 to week_6 run from 2130837917 to 2130837923 with no gap, so week_0 + n gives week_n
     * for n from 0 to 6.
     */
    public static final int week_0 = 2130837917;

    public static final int week_1 = 2130837918;

    public static final int week_2 = 2130837919;

    public static final int week_3 = 2130837920;

    public static final int week_4 = 2130837921;

    public static final int week_5 = 2130837922;

    public static final int week_6 = 2130837923;

    public static final int wf_cross_bg = 2130837924;

    /**
     * Has no initializer and is set in the static block, so unlike its neighbours it is not a
     * compile-time constant: readers load it at run time, and it can't serve as a switch case
     * label.
     */
    public static final int wf_cross_preview;

    /**
     * wf_shadow_0 to wf_shadow_9 are contiguous, 2130837926 to 2130837935, so wf_shadow_0 + d
     * gives wf_shadow_d; for d = 7 that is 2130837933, wf_shadow_7.
     */
    public static final int wf_shadow_0 = 2130837926;

    public static final int wf_shadow_1 = 2130837927;

    public static final int wf_shadow_2 = 2130837928;

    public static final int wf_shadow_3 = 2130837929;

    public static final int wf_shadow_4 = 2130837930;

    public static final int wf_shadow_5 = 2130837931;

    public static final int wf_shadow_6 = 2130837932;

    public static final int wf_shadow_7 = 2130837933;

    public static final int wf_shadow_8 = 2130837934;

    public static final int wf_shadow_9 = 2130837935;

    public static final int wf_shadow_bg = 2130837936;

    public static final int wf_shadow_preview;

    /**
     * The hour and minute sets are each ten contiguous values, hour from 2130837938 and minute
     * from 2130837948, so the minute set begins exactly at wf_weekday_hour_9 + 1.
     */
    public static final int wf_weekday_hour_0 = 2130837938;

    public static final int wf_weekday_hour_1 = 2130837939;

    public static final int wf_weekday_hour_2 = 2130837940;

    public static final int wf_weekday_hour_3 = 2130837941;

    public static final int wf_weekday_hour_4 = 2130837942;

    public static final int wf_weekday_hour_5 = 2130837943;

    public static final int wf_weekday_hour_6 = 2130837944;

    public static final int wf_weekday_hour_7 = 2130837945;

    public static final int wf_weekday_hour_8 = 2130837946;

    public static final int wf_weekday_hour_9 = 2130837947;

    public static final int wf_weekday_min_0 = 2130837948;

    public static final int wf_weekday_min_1 = 2130837949;

    public static final int wf_weekday_min_2 = 2130837950;

    public static final int wf_weekday_min_3 = 2130837951;

    public static final int wf_weekday_min_4 = 2130837952;

    public static final int wf_weekday_min_5 = 2130837953;

    public static final int wf_weekday_min_6 = 2130837954;

    public static final int wf_weekday_min_7 = 2130837955;

    public static final int wf_weekday_min_8 = 2130837956;

    public static final int wf_weekday_min_9 = 2130837957;

    public static final int wf_weekdays_preview;

    public static final int windy_large = 2130837964;

    public static final int windy_smallest = 2130837965;

    static {
        // Runs once at class initialization, before any of the three preview fields can be read.
        // Each value is one above its face's background or last digit field, e.g. wf_cross_preview
        // = wf_cross_bg + 1 and wf_weekdays_preview = wf_weekday_min_9 + 1.
        wf_cross_preview = 2130837925;
        wf_shadow_preview = 2130837937;
        wf_weekdays_preview = 2130837958;
    }
}
