/*
 * Chooses which fetcher search AccuWeatherProvider runs for a location query.
 */
package com.velnenor.weather.provider;

/**
 * Search mode.
 */
public enum SearchMode {
    EXACT,
    PREDICT,
}
