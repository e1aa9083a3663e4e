/*
 * Serves as the error listener for every request in the loader's chain, and each failure ends in
 * the loader callback's onError.
 */
package com.velnenor.hostapp.appstore.client.logic;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class ErrorResponseListener implements Response.ErrorListener {
    final ContentLoader loader;

    ErrorResponseListener(ContentLoader contentloader) {
        loader = contentloader;
    }

    @Override
    public final void onErrorResponse(VolleyError paramVolleyError) {
        new StringBuilder("Error:\n").append(paramVolleyError.toString()).append(" - ").append(paramVolleyError.getMessage());
        for (StackTraceElement localStackTraceElement : paramVolleyError.getStackTrace()) {
            new StringBuilder("\n").append(localStackTraceElement);
        }
        // Runs once for each failed request, so several failures in one load give several onError
        // calls.
        loader.callback.onError();
    }
}
