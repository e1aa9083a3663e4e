package com.velnenor.smartwear.fitnesstracking.localstorage;

public final class ActivityLogCleaner {
    private final ActivityLogRepository repository;
    private final Clock clock;
    private long lastRunMillis;

    /**
     * Create a new cleaner instance.
     *
     * @param repository Repository to use.
     * @param clock      Clock to use.
     */
    public ActivityLogCleaner(ActivityLogRepository repository, Clock clock) {
        this.repository = repository;
        this.clock = clock;

        // Set from System.currentTimeMillis rather than the injected clock, so a substitute Clock
        // does not control this value.
        this.lastRunMillis = System.currentTimeMillis();
    }
}
