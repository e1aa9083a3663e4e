// Part of the Play services Tag Manager stand-in: fetches the latest container from the tag manager
// servers. This host has no such server, so each fetch fails, after the asked delay.
package com.google.android.gms.d;

import android.os.Handler;
import android.os.Looper;

public final class ContainerFetcher {

    private final Handler handler;
    private fg callback;

    ContainerFetcher(Looper looper) {
        this.handler = new Handler(looper);
    }

    /** Sets the callback for fetches. */
    public final void a(fg fetchCallback) {
        this.callback = fetchCallback;
    }

    /** Fetches after the delay; the tag is the version already held ("" for none). */
    public final void a(long delayMillis, String versionTag) {
        final fg target = callback;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                target.failed();
            }
        }, delayMillis);
    }
}
