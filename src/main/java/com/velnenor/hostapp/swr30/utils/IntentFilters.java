package com.velnenor.hostapp.swr30.utils;

import android.content.IntentFilter;

/**
 * Utility methods for intent filters.
 */
public final class IntentFilters {

    /**
     * Creates an intent filter with the supplied actions.
     *
     * @param actions actions to be added to a new intent filter.
     * @return the intent filter.
     */
    public static IntentFilter createIntentFilter(final String[] actions) {
        // Actions are added in array order. An empty array gives a filter with no actions, and a
        // null array throws NullPointerException.
        final IntentFilter intentFilter = new IntentFilter();

        for (final String action : actions) {
            intentFilter.addAction(action);
        }
        return intentFilter;
    }
}
