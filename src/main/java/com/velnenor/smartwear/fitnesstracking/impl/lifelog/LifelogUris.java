package com.velnenor.smartwear.fitnesstracking.impl.lifelog;

import android.net.Uri;

import com.velnenor.lifelog.provider.SmartWearProvider;

/**
 * Lifelog URIs read by the fitness tracking.
 */
public final class LifelogUris {

    /**
     * Lifelog table of goals and progress, one row per category with the columns category, goal
     * and progress.
     */
    public static final Uri goalProgressUri =
            Uri.withAppendedPath(SmartWearProvider.CONTENT_URI, "goal_progress");

    private LifelogUris() {
    }
}
