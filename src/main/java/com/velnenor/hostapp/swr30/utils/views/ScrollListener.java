package com.velnenor.hostapp.swr30.utils.views;

/**
 * Interface to listen for scroll changes on the {@link ControlScrollView}.
 */
public interface ScrollListener {

    /**
     * Called whenever the position in the scroll view has changed.
     */
    void onScrolled();
}
