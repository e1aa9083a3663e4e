/*
 * Reads per-category goal and progress values from Lifelog's goal-progress URI and delivers them
 * to listeners. The constructor registers a StatsChangeObserver on that URI, so each change there
 * queues a goal reload followed by a progress reload. Reloads run as GoalLoadTask and
 * ProgressLoadTask on one background thread, one at a time in submission order. Each task calls
 * loadGoals or loadProgress and passes any non-null result to the matching notifier.
 */
package com.velnenor.smartwear.fitnesstracking.impl;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;

import com.velnenor.smartwear.fitnesstracking.callbacks.ActivityGoals;
import com.velnenor.smartwear.fitnesstracking.callbacks.GoalListener;
import com.velnenor.smartwear.fitnesstracking.callbacks.GoalSource;
import com.velnenor.smartwear.fitnesstracking.impl.lifelog.LifelogUris;
import com.velnenor.smartwear.fitnesstracking.goals.ActivityProgress;
import com.velnenor.smartwear.fitnesstracking.goals.FitnessDataListener;
import com.velnenor.smartwear.fitnesstracking.goals.FitnessEventSource;
import com.velnenor.smartwear.hostapp.util.MainThreadNotifier;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ActivityStatsProvider implements GoalSource, FitnessEventSource {

    private static final Class<ActivityStatsProvider> TAG = ActivityStatsProvider.class;

    private final Context context;
    /**
     * Package-visible so the load tasks can notify these directly.
     */
    final MainThreadNotifier<ActivityGoals> goalListeners = new MainThreadNotifier<>();
    final MainThreadNotifier<ActivityProgress> progressListeners = new MainThreadNotifier<>();
    /**
     * One thread keeps goal and progress queries from running at the same time.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();

    public ActivityStatsProvider(Context context) {
        this.context = context;
        // false limits notifications to changes on this exact URI, not on its descendants.
        context.getContentResolver().registerContentObserver(LifelogUris.goalProgressUri, false,
                new StatsChangeObserver(this)
        );
    }

    /**
     * Keeps the progress column of each category row. Running, Walking and Sleep are multiplied by
     * 60, while Steps and Stairs are kept as read; e.g. a Running value of 30 becomes 1800. A
     * category with no row stays -1, unknown categories are skipped, and a repeated category keeps
     * its last row. Returns null when the user is not registered or on any exception.
     */
    final ActivityProgress loadProgress() {
        Cursor c = null;
        try {
            if (!LifelogChecker.isUserRegistered(context)) {
                return null;
            }
            c = context.getContentResolver().query(LifelogUris.goalProgressUri, null, null,
                    null, null);
            int walkProgress = -1;
            int runProgress = -1;
            int stepsProgress = -1;
            int sleepProgress = -1;
            int stairsProgress = -1;
            // A null cursor skips the loop and yields an ActivityProgress with every value -1, not
            // null.
            while (c != null && c.moveToNext()) {
                String category = c.getString(c.getColumnIndex("category"));
                int progress = c.getInt(c.getColumnIndex("progress"));
                if ("Running".equals(category)) {
                    runProgress = progress * 60;
                } else if ("Walking".equals(category)) {
                    walkProgress = progress * 60;
                } else if ("Steps".equals(category)) {
                    stepsProgress = progress;
                } else if ("Sleep".equals(category)) {
                    sleepProgress = progress * 60;
                } else if ("Stairs".equals(category)) {
                    stairsProgress = progress;
                }
            }
            return new ActivityProgress(stepsProgress, walkProgress, runProgress, sleepProgress, stairsProgress);
        } catch (SecurityException e) {
            return null;
        } catch (SQLiteException e) {
            return null;
        } catch (Exception e) {
            return null;
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    /**
     * Same query and rules as loadProgress, but reads the goal column; e.g. a Sleep goal of 480
     * becomes 28800, while a Steps goal of 10000 stays 10000.
     */
    final ActivityGoals loadGoals() {
        Cursor c = null;
        try {
            if (!LifelogChecker.isUserRegistered(context)) {
                return null;
            }
            c = context.getContentResolver().query(LifelogUris.goalProgressUri, null, null,
                    null, null);
            int walkGoal = -1;
            int runGoal = -1;
            int stepsGoal = -1;
            int sleepGoal = -1;
            int stairsGoal = -1;
            while (c != null && c.moveToNext()) {
                String category = c.getString(c.getColumnIndex("category"));
                int goal = c.getInt(c.getColumnIndex("goal"));
                if ("Running".equals(category)) {
                    runGoal = goal * 60;
                } else if ("Walking".equals(category)) {
                    walkGoal = goal * 60;
                } else if ("Steps".equals(category)) {
                    stepsGoal = goal;
                } else if ("Sleep".equals(category)) {
                    sleepGoal = goal * 60;
                } else if ("Stairs".equals(category)) {
                    stairsGoal = goal;
                }
            }
            return new ActivityGoals(stepsGoal, walkGoal, runGoal, sleepGoal, stairsGoal);
        } catch (SecurityException e) {
            return null;
        } catch (SQLiteException e) {
            return null;
        } catch (Exception e) {
            return null;
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    /**
     * Returns at once; goals reach listeners later through GoalLoadTask, and only if loading
     * succeeds.
     */
    @Override
    public final void refreshGoals() {
        executor.execute(new GoalLoadTask(this));
    }

    @Override
    public final void addGoalListener(GoalListener listener) {
        goalListeners.addListener(listener);
    }

    @Override
    public final void addFitnessDataListener(FitnessDataListener listener) {
        progressListeners.addListener(listener);
    }

    /**
     * Queues a ProgressLoadTask behind any work already on the executor.
     */
    @Override
    public final void reloadProgress() {
        executor.execute(new ProgressLoadTask(this));
    }

    @Override
    public final void removeGoalListener(GoalListener listener) {
        goalListeners.removeListener(listener);
    }

    @Override
    public final void removeFitnessDataListener(FitnessDataListener listener) {
        progressListeners.removeListener(listener);
    }

}
