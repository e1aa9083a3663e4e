/*
 * Holds one RequestQueue in a final field; VolleySingleton wraps its started queue in one so other
 * code can reach it.
 */
package com.velnenor.hostapp.appstore.client.network;

import com.android.volley.RequestQueue;

/**
 * Convenience wrapper for RequestQueue.
 */
public class RequestQueueHolder {

    private static final Class<RequestQueueHolder> TAG = RequestQueueHolder.class;

    public final RequestQueue queue;

    public RequestQueueHolder(final RequestQueue queue) {
        this.queue = queue;
    }

}
