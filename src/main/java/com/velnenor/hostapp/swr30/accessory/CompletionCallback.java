package com.velnenor.hostapp.swr30.accessory;

/**
 * Callback interface for being notified on completion.
 */
public interface CompletionCallback {

    /**
     * Called on completion.
     */
    void onComplete();

}
