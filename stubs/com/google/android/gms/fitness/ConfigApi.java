// Stands in for Play services' Fitness ConfigApi.
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public final class ConfigApi {

    ConfigApi() {
    }

    /**
     * disableFit: there is no account or grant in this stand-in, so there is nothing to revoke and
     * it succeeds; the stored history stays.
     */
    public final PendingResult a(com.google.android.gms.common.api.g client) {
        return new PendingResult(new Status(0));
    }
}
