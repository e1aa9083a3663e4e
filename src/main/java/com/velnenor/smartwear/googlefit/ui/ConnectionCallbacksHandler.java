package com.velnenor.smartwear.googlefit.ui;

import android.os.Bundle;

/**
 * Connection callbacks of the client built by the go button. Connecting is all the screen asks
 * for, so neither a connection nor a suspension changes the screen.
 */
final class ConnectionCallbacksHandler implements com.google.android.gms.common.api.i {
    final GoogleFitAuthActivity activity;

    ConnectionCallbacksHandler(GoogleFitAuthActivity googleFitAuthActivity) {
        this.activity = googleFitAuthActivity;
    }

    @Override
    public final void a(int cause) {
    }

    @Override
    public final void a(Bundle bundle) {
    }
}
