package com.velnenor.hostapp.swr30.activity.fragment.manageextensions;

/**
 * A filter interface.
 */
public interface ItemFilter {

    /**
     * Reports whether the item is available. The method takes no arguments.
     */
    boolean isAvailable();
}
