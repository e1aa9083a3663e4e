// Stands in for Play services' GoogleApiClient.ConnectionCallbacks (obfuscated as
// com.google.android.gms.common.api.i).
package com.google.android.gms.common.api;

import android.os.Bundle;

public interface i {

    /** onConnected */
    void a(Bundle connectionHint);

    /** onConnectionSuspended: 1 service disconnected, 2 network lost. */
    void a(int cause);
}
