package com.velnenor.smartwear.fitnesstracking;

import java.util.Locale;
import java.util.Objects;

/**
 * Base class for a summary of fitness data per day.
 */
public abstract class FitnessSummary {

    protected int steps;
    protected int walkSeconds;
    protected int runSeconds;
    protected int sleepSeconds;
    protected int stairFloors;

    public FitnessSummary(int stepCount, int walk, int run, int sleep, int stairs) {
        steps = stepCount;
        walkSeconds = walk;
        runSeconds = run;
        sleepSeconds = sleep;
        stairFloors = stairs;
    }

    /**
     * @return The number of counted steps per day
     */
    public final int getSteps() {
        return steps;
    }

    /**
     * @return The number of minutes spent walking per day
     */
    public final int getWalkMinutes() {
        // Truncates: 119 seconds gives 1 minute.
        return walkSeconds / 60;
    }

    /**
     * @return The number of minutes spent running per day
     */
    public final int getRunMinutes() {
        return runSeconds / 60;
    }

    /**
     * @return The number of minutes spent sleeping per day
     */
    public final int getSleepMinutes() {
        return sleepSeconds / 60;
    }

    /**
     * @return The number of stair floors climbed per day
     */
    public final int getStairFloors() {
        return stairFloors;
    }

    /**
     * @return Check whether the steps, stair floors and whole minutes of the objects are equal
     */
    @Override public boolean equals(Object summary) {
        boolean isEqual = false;
        if (summary instanceof FitnessSummary) {
            FitnessSummary other = (FitnessSummary) summary;
            // Compares whole minutes, so walkSeconds of 60 and 119 count as equal.
            if (other.runSeconds / 60 == runSeconds / 60
                    && other.sleepSeconds / 60 == sleepSeconds / 60
                    && other.walkSeconds / 60 == walkSeconds / 60
                    && other.stairFloors == stairFloors && other.steps == steps) {
                isEqual = true;
            }
        }
        return isEqual;
    }

    /**
     * @return The hash of the steps, stair floors and whole minutes of the {@link FitnessSummary}
     */
    @Override public int hashCode() {
        // Uses whole minutes, not seconds, and no class name, so equal summaries get the same
        // hash.
        return Objects.hash(getSteps(), getWalkMinutes(), getRunMinutes(), getSleepMinutes(),
                getStairFloors());
    }

    @Override
    public String toString() {
        // Locale.ENGLISH keeps the digits ASCII whatever the device locale.
        return String.format(Locale.ENGLISH,
                "%s{stepsPerDay=%d, minutesWalkPerDay=%d, minutesRunPerDay=%d, minutesSleepPerDay=%d, "
                        + "stairFloorsPerDay=%d}",
                this.getClass().getSimpleName(), getSteps(), getWalkMinutes(), getRunMinutes(), getSleepMinutes(),
                getStairFloors());
    }

}
