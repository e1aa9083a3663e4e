/*
 * Sends changed activity goals to the accessory. When the new goals do not equal
 * forwarder.lastSample, the five goals are built into one message and sent inside a Config, and a
 * SyncResultListener receives the reply. The goals are renamed on the way: the walk goal becomes
 * the distance goal, the run goal the calorie goal, and the sleep goal the active minute goal.
 */
package com.velnenor.hostapp.swr30.activitylog;

import com.velnenor.hostapp.swr30.proto.Config;
import com.velnenor.hostapp.swr30.proto.SampleMessageBuilder;
import com.velnenor.smartwear.fitnesstracking.callbacks.ActivityGoals;
import com.velnenor.smartwear.fitnesstracking.callbacks.GoalListener;

final class ActivityLogCallback implements GoalListener {

    final ProgressForwarder forwarder;

    ActivityLogCallback(ProgressForwarder forwarder) {
        this.forwarder = forwarder;
    }

    @Override
    public final void onChange(ActivityGoals sample) {
        ActivityGoals activities = (ActivityGoals)sample;
        boolean initialized = true;

        // This class never assigns lastSample, so goals equal to the stored sample send nothing.
        if (!activities.equals(forwarder.lastSample)) {
            SampleMessageBuilder msg = SampleMessageBuilder.newBuilder()
                    .setStepGoal(activities.getStepGoal())
                    .setDistanceGoal(activities.getWalkGoal())
                    .setCalorieGoal(activities.getRunGoal())
                    .setActiveMinuteGoal(activities.getSleepGoal())
                    .setFloorGoal(activities.getFloorGoal())
                    .buildPartial();
            // Reject goals that are not fully initialized.
            byte state = msg.memoizedIsInitialized;
            // A value of -1 means the check has not run yet, and it is marked as passed. Any value
            // other than 1 throws before anything is sent.
            if (state != -1) {
                if (state != 1) {
                    initialized = false;
                }
            } else {
                msg.memoizedIsInitialized = 1;
            }
            if (!initialized) {
                throw new com.google.c.q();
            }
            forwarder.accessory.sendRequest(
                    Config.newBuilder().setKeyInfo(msg).build(),
                    new SyncResultListener(forwarder, activities));
        }
    }
}
