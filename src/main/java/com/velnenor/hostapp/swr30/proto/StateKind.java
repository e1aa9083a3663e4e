/*
 * Enumerates the kinds of state a value can have, each with a fixed wire number kept in both value
 * and number. The numbers form separate ranges: 0 to 3 for static and device values, 200 to 212
 * for time parts, 300 to 306 for activity, 400 to 404 for goals and 900 to 904 for remote slots.
 * valueOf and fromValue map a number back to its constant, and unknown numbers give null.
 */
package com.velnenor.hostapp.swr30.proto;

public enum StateKind {
    /**
     * -2147483647 is Integer.MIN_VALUE plus one, far below every other number here.
     */
    UNINITIALIZED_STATE(-2147483647),
    STATIC(0),
    DEVICE_BATTERY(1),
    DEVICE_CONNECTION(2),
    DEVICE_CHARGING(3),
    TIME_SECOND(200),
    TIME_MINUTE(201),
    TIME_HOUR_24(202),
    TIME_HOUR_12(203),
    TIME_AM_PM(204),
    TIME_DAY_OF_WEEK(205),
    TIME_DAY_OF_MONTH(206),
    TIME_DAY_OF_YEAR(207),
    TIME_WEEK(208),
    TIME_MONTH(209),
    TIME_YEAR(210),
    TIME_MINUTE_OF_DAY_720(211),
    TIME_MINUTE_OF_DAY_1440(212),
    ACTIVITY_CURRENT(300),
    ACTIVITY_PROGRESS_CURRENT(301),
    ACTIVITY_PROGRESS_TOTAL_STEPS(302),
    ACTIVITY_PROGRESS_WALK_MINUTES(303),
    ACTIVITY_PROGRESS_RUN_MINUTES(304),
    ACTIVITY_PROGRESS_STAIR_FLOORS(305),
    ACTIVITY_PROGRESS_SLEEP_MINUTES(306),
    GOAL_CURRENT(400),
    GOAL_TOTAL_STEPS(401),
    GOAL_WALK_MINUTES(402),
    GOAL_RUN_MINUTES(403),
    GOAL_SLEEP_MINUTES(404),
    REMOTE_STATE_1(900),
    REMOTE_STATE_2(901),
    REMOTE_STATE_3(902),
    REMOTE_STATE_4(903),
    REMOTE_STATE_5(904);

    private static com.google.c.m<StateKind> converter = new StateKindMap();

    final int value;

    /** The wire number, the same as value. */
    final int number;

    StateKind(int paramInt) {
        this.value = paramInt;
        this.number = paramInt;
    }

    /**
     * The cases are not in numeric order, but each listed number maps to exactly one constant; any
     * gap or number outside the ranges, such as 4, 199, 213 or 307, returns null.
     */
    public static StateKind valueOf(int paramInt) {
        switch (paramInt) {
            default:
                return null;
            case 1:
                return DEVICE_BATTERY;
            case 2:
                return DEVICE_CONNECTION;
            case 3:
                return DEVICE_CHARGING;
            case -2147483647:
                return UNINITIALIZED_STATE;
            case 0:
                return STATIC;
            case 200:
                return TIME_SECOND;
            case 203:
                return TIME_HOUR_12;
            case 204:
                return TIME_AM_PM;
            case 205:
                return TIME_DAY_OF_WEEK;
            case 206:
                return TIME_DAY_OF_MONTH;
            case 207:
                return TIME_DAY_OF_YEAR;
            case 208:
                return TIME_WEEK;
            case 209:
                return TIME_MONTH;
            case 210:
                return TIME_YEAR;
            case 211:
                return TIME_MINUTE_OF_DAY_720;
            case 212:
                return TIME_MINUTE_OF_DAY_1440;
            case 201:
                return TIME_MINUTE;
            case 202:
                return TIME_HOUR_24;
            case 300:
                return ACTIVITY_CURRENT;
            case 301:
                return ACTIVITY_PROGRESS_CURRENT;
            case 302:
                return ACTIVITY_PROGRESS_TOTAL_STEPS;
            case 303:
                return ACTIVITY_PROGRESS_WALK_MINUTES;
            case 304:
                return ACTIVITY_PROGRESS_RUN_MINUTES;
            case 305:
                return ACTIVITY_PROGRESS_STAIR_FLOORS;
            case 306:
                return ACTIVITY_PROGRESS_SLEEP_MINUTES;
            case 400:
                return GOAL_CURRENT;
            case 401:
                return GOAL_TOTAL_STEPS;
            case 402:
                return GOAL_WALK_MINUTES;
            case 403:
                return GOAL_RUN_MINUTES;
            case 404:
                return GOAL_SLEEP_MINUTES;
            case 900:
                return REMOTE_STATE_1;
            case 901:
                return REMOTE_STATE_2;
            case 902:
                return REMOTE_STATE_3;
            case 903:
                return REMOTE_STATE_4;
            // 904 has no return of its own and falls out of the switch to the final return of
            // REMOTE_STATE_5.
            case 904:
        }
        return REMOTE_STATE_5;
    }

    /**
     * Gives the same result as valueOf, including null for unknown numbers.
     */
    public static StateKind fromValue(int value) {
        return valueOf(value);
    }
}
