/*
 * Connection callbacks whose two methods do nothing; GoogleFitManager registers it when building
 * its client.
 */
package com.velnenor.smartwear.googlefit;

import android.os.Bundle;

final class NoOpConnectionCallbacks implements com.google.android.gms.common.api.i {
    final GoogleFitManager manager;

    NoOpConnectionCallbacks(GoogleFitManager instance) {
        manager = instance;
    }

    @Override
    public final void a(int i) {
    }

    @Override
    public final void a(Bundle bundle) {
    }
}
