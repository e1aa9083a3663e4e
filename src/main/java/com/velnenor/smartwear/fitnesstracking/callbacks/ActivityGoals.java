package com.velnenor.smartwear.fitnesstracking.callbacks;

import com.velnenor.smartwear.fitnesstracking.FitnessSummary;

/**
 * The daily goals: steps, walk, run and sleep seconds, and stair floors; -1 marks an unknown goal.
 * The getters return the stored values in that order.
 */
public class ActivityGoals extends FitnessSummary {

    public ActivityGoals(int steps, int walk, int run, int sleep, int stairs) {
        super(steps, walk, run, sleep, stairs);
    }

    public final int getStepGoal() {
        return steps;
    }

    public final int getWalkGoal() {
        return walkSeconds;
    }

    public final int getRunGoal() {
        return runSeconds;
    }

    public final int getSleepGoal() {
        return sleepSeconds;
    }

    public final int getFloorGoal() {
        return stairFloors;
    }
}
