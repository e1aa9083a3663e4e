/*
 * On any change to the goal-progress URI, queues a goal reload and then a progress reload. With a
 * null Handler, onChange runs on the binder thread, and both calls only enqueue work.
 */
package com.velnenor.smartwear.fitnesstracking.impl;

import android.database.ContentObserver;

final class StatsChangeObserver extends ContentObserver {
    final ActivityStatsProvider statsProvider;

    StatsChangeObserver(ActivityStatsProvider statsProvider) {
        super(null);
        this.statsProvider = statsProvider;
    }

    @Override
    public final void onChange(boolean selfChange) {
        statsProvider.refreshGoals();
        statsProvider.reloadProgress();
    }

}
