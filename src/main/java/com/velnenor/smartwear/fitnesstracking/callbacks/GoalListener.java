/*
 * A Listener typed to ActivityGoals, so ActivityStatsProvider's goal notifier accepts it.
 */
package com.velnenor.smartwear.fitnesstracking.callbacks;

import com.velnenor.smartwear.hostapp.util.Listener;

public interface GoalListener extends Listener<ActivityGoals> {
}
