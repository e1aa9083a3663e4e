/*
 * Connection callbacks tied to a FitClientConfig: the int overload of a does nothing, while the
 * Bundle overload clears the config's stored apiClient.
 */
package com.velnenor.smartwear.googlefit;

import android.os.Bundle;

public final class ClientConnectionCallbacks implements com.google.android.gms.common.api.i {
    final FitClientConfig config;

    public ClientConnectionCallbacks(FitClientConfig config) {
        this.config = config;
    }

    @Override
    public final void a(int result) {
    }

    @Override
    public final void a(Bundle bundle) {
        config.apiClient = null;
    }
}
