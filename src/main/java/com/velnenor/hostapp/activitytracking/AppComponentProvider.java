package com.velnenor.hostapp.activitytracking;

import com.velnenor.smartwear.fitnesstracking.FitnessTracker;

/**
 * Gives the app's components to code that holds only the application context, such as
 * {@link ActivityDataRequestReceiver}.
 */
public interface AppComponentProvider {

    /** The tracker that polls the band for its activity data. */
    FitnessTracker getActivityController();
}
