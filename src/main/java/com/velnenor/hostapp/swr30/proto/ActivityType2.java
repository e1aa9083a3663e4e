/*
 * Maps activity kinds to the integer numbers written for ActivityStatus.activityType; forNumber
 * gives the reverse lookup used when reading.
 */
package com.velnenor.hostapp.swr30.proto;

import com.google.c.m;

public enum ActivityType2 {
    NO_ACTIVITY(0),
    WALK(1),
    RUN(2),
    SLEEP(3),
    LIFE_BOOKMARK(4),
    STAIRS_UP(5),
    STAIRS_DOWN(6),
    OTHER(7),
    STILL(8),
    /**
     * Numbers are not ordinals: DEVICE_BUSY has number 99 but ordinal 9, so the wire value must
     * come from number, not ordinal().
     */
    DEVICE_BUSY(99);
    
    final int number;

    private ActivityType2(final int number) {
        this.number = number;
    }

    /**
     * Returns the constant whose number equals value, or null for any other value such as 9 or -1.
     * The builder treats null as unknown and skips it.
     */
    public static ActivityType2 forNumber(final int value) {
        final ActivityType2 type;
        switch (value) {
            case 0: {
                type = ActivityType2.NO_ACTIVITY;
                break;
            }
            case 1: {
                type = ActivityType2.WALK;
                break;
            }
            case 2: {
                type = ActivityType2.RUN;
                break;
            }
            case 3: {
                type = ActivityType2.SLEEP;
                break;
            }
            case 4: {
                type = ActivityType2.LIFE_BOOKMARK;
                break;
            }
            case 5: {
                type = ActivityType2.STAIRS_UP;
                break;
            }
            case 6: {
                type = ActivityType2.STAIRS_DOWN;
                break;
            }
            case 7: {
                type = ActivityType2.OTHER;
                break;
            }
            case 8: {
                type = ActivityType2.STILL;
                break;
            }
            case 99: {
                type = ActivityType2.DEVICE_BUSY;
                break;
            }
            default: {
                type = null;
            }
        }
        return type;
    }
    
    private static m<ActivityType2> PARSER = new ActivityTypeParser();
}
