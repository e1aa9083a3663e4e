/*
 * Runs loadGoals on ActivityStatsProvider's executor thread and hands the result to its goal
 * notifier.
 */
package com.velnenor.smartwear.fitnesstracking.impl;

import com.velnenor.smartwear.fitnesstracking.callbacks.ActivityGoals;

final class GoalLoadTask implements Runnable {
    final ActivityStatsProvider statsProvider;

    GoalLoadTask(ActivityStatsProvider statsProvider) {
        this.statsProvider = statsProvider;
    }

    @Override
    public final void run() {
        final ActivityGoals goals = statsProvider.loadGoals();
        // Null means an unregistered user or a failed query, so nothing is sent.
        if (goals != null) {
            statsProvider.goalListeners.notifyListeners(goals);
        }
    }
}
