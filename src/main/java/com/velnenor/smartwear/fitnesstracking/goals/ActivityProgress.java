package com.velnenor.smartwear.fitnesstracking.goals;

import com.velnenor.smartwear.fitnesstracking.FitnessSummary;

/**
 * The progress of the day: steps, walk, run and sleep seconds, and stair floors; -1 marks an
 * unknown value. The getters return the stored values in that order.
 */
public class ActivityProgress extends FitnessSummary {

    public ActivityProgress(int steps, int walk, int run, int sleep, int stairs) {
        super(steps, walk, run, sleep, stairs);
    }

    public final int getStep() {
        return steps;
    }

    public final int getWalkSeconds() {
        return walkSeconds;
    }

    public final int getRunSeconds() {
        return runSeconds;
    }

    public final int getSleepSeconds() {
        return sleepSeconds;
    }

    public final int getOffset() {
        return stairFloors;
    }
}
