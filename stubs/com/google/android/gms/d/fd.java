// Part of the Play services Tag Manager stand-in (obfuscated as com.google.android.gms.d.fd): runs
// when a container load timed out, and gives the default container.
package com.google.android.gms.d;

public final class fd implements Runnable {

    private final fc pending;

    public fd(fc pending) {
        this.pending = pending;
    }

    @Override
    public final void run() {
        pending.useDefault();
    }
}
