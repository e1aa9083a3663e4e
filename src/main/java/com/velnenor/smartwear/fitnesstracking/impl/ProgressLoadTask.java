/*
 * Runs loadProgress on ActivityStatsProvider's executor thread and hands the result to its
 * progress notifier.
 */
package com.velnenor.smartwear.fitnesstracking.impl;

import com.velnenor.smartwear.fitnesstracking.goals.ActivityProgress;

final class ProgressLoadTask implements Runnable {
    final ActivityStatsProvider statsProvider;

    ProgressLoadTask(ActivityStatsProvider statsProvider) {
        this.statsProvider = statsProvider;
    }


    @Override
    public final void run() {
        final ActivityProgress progress = statsProvider.loadProgress();
        // Null means an unregistered user or a failed query, so listeners receive nothing.
        if (progress != null) {
            statsProvider.progressListeners.notifyListeners(progress);
        }
    }
}
