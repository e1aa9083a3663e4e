// Stands in for Play services' GoogleApiClient (obfuscated as com.google.android.gms.common.api.g).
// There is no sign-in service here: connecting succeeds at once when the Play services package is
// installed and enabled, and fails with its availability code otherwise; the connection callbacks
// run on the main looper. No account is involved.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class g {

    private final Set<String> scopes;
    private final Map<c<?>, Object> apis;
    private final List<i> callbacks;
    private final List<j> failedListeners;
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private boolean connected;
    private boolean connecting;
    /** Counts connects and disconnects, so a disconnect drops a connection still on its way. */
    private int generation;

    g(Context context, Set<String> scopes, Map<c<?>, Object> apis, List<i> callbacks,
            List<j> failedListeners) {
        this.context = context;
        this.scopes = scopes;
        this.apis = apis;
        this.callbacks = new ArrayList<>(callbacks);
        this.failedListeners = new ArrayList<>(failedListeners);
    }

    /** registerConnectionCallbacks */
    public final synchronized void a(i callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    /** unregisterConnectionCallbacks */
    public final synchronized void b(i callback) {
        callbacks.remove(callback);
    }

    /**
     * connect: connects at once, or fails when Play services is not available; the callbacks or
     * the failed listeners hear of it on the main looper.
     */
    public final void b() {
        final int connection;
        synchronized (this) {
            if (connected || connecting) {
                return;
            }
            connecting = true;
            connection = ++generation;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                int availability = com.google.android.gms.common.d.a(context);
                synchronized (g.this) {
                    if (connection != generation || !connecting) {
                        return;
                    }
                    connecting = false;
                    connected = availability == 0;
                }
                if (availability != 0) {
                    for (j listener : failedListeners) {
                        listener.a(new ConnectionResult(availability, null));
                    }
                    return;
                }
                notifyConnected();
            }
        });
    }

    /** Same as b(): connect. */
    public final void connect() {
        b();
    }

    /** blockingConnect: connects on the calling thread and gives the outcome. */
    public final ConnectionResult c() {
        int availability = com.google.android.gms.common.d.a(context);
        if (availability != 0) {
            return new ConnectionResult(availability, null);
        }
        boolean wasConnected;
        synchronized (this) {
            wasConnected = connected;
            connecting = false;
            connected = true;
            generation++;
        }
        if (!wasConnected) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    notifyConnected();
                }
            });
        }
        return new ConnectionResult(0, null);
    }

    /** disconnect */
    public final synchronized void d() {
        connected = false;
        connecting = false;
        generation++;
    }

    /** isConnected */
    public final synchronized boolean e() {
        return connected;
    }

    /** isConnecting */
    public final synchronized boolean f() {
        return connecting;
    }

    private void notifyConnected() {
        List<i> current;
        synchronized (this) {
            if (!connected) {
                return;
            }
            current = new ArrayList<>(callbacks);
        }
        for (i callback : current) {
            callback.a((android.os.Bundle) null);
        }
    }

    @Override
    public final String toString() {
        return "GoogleApiClient{apis=" + apis.keySet() + ", scopes=" + scopes + ", connected=" + connected + "}";
    }
}
