/*
 * Enumerates the kinds of state a watch face element can show, each with an int code and an
 * optional count of discrete states. A table filled once when the enum loads maps a code back to
 * its constant.
 */
package com.velnenor.hostapp.widget.model;

import java.util.HashMap;
import java.util.Map;

public enum StateType {

    //Static Elements
    STATIC(0),
        
    //Device States
    DEVICE_BATTERY(1),
    DEVICE_CONNECTION(2),
    DEVICE_CHARGING(3),

    //Time States
    SECOND(200),
    MINUTE(201),
    HOUR_24(202),
    HOUR_12(203),
    AM_PM(204),
    DAY_OF_WEEK(205, 7),
    DAY_OF_MONTH(206),
    DAY_OF_YEAR(207),
    WEEK(208),
    MONTH(209, 12),
    YEAR(210),

    //Activity States
    ACTIVITY_CURRENT(300),
    ACTIVITY_PROGRESS_CURRENT(301),
    ACTIVITY_PROGRESS_TOTAL_STEPS(302),
    ACTIVITY_PROGRESS_WALK_MINUTES(303),
    ACTIVITY_PROGRESS_RUN_MINUTES(304),
    ACTIVITY_PROGRESS_STAIR_FLOORS(305),
    ACTIVITY_PROGRESS_SLEEP_MINUTES(306),

    //Goal States
    GOAL_CURRENT(400),
    GOAL_TOTAL_STEPS(401),
    GOAL_WALK_MINUTES(402),
    GOAL_RUN_MINUTES(403),
    GOAL_SLEEP_MINUTES(404),

    //Remote Face States
    REMOTE_STATE_1(900),
    REMOTE_STATE_2(901),
    REMOTE_STATE_3(902),
    REMOTE_STATE_4(903),
    REMOTE_STATE_5(904);

    public final int value;
    /**
     * Zero for all constants except DAY_OF_WEEK (7) and MONTH (12), because the one-argument
     * constructor passes 0.
     */
    public final int numberOfStates;

    private static Map<Integer, StateType> valueLookup = new HashMap<Integer, StateType>();

    // Populate HashMap
    static {
        for (StateType displayType : StateType.values()) {
            // Each code is distinct, so no entry overwrites another.
            valueLookup.put(displayType.value, displayType);
        }
    }

    StateType(int value) {
        this(value, 0);
    }

    StateType(int value, int numberOfStates) {
        this.value = value;
        this.numberOfStates = numberOfStates;
    }

    public static StateType fromValue(int value) {
        // Returns null for a code with no constant, for example 5.
        return valueLookup.get(value);
    }
}
