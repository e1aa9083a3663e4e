/*
 * Receives the ConnectionResult that ResolutionConnectionFailedListener hands on when the result's
 * a() is false.
 */
package com.velnenor.smartwear.googlefit;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionFailedCallback {
    void onConnectionFailed(ConnectionResult result);
}
