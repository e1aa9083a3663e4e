// Part of the Play services Tag Manager stand-in (obfuscated as com.google.android.gms.d.ez): the
// ContainerHolder a load gives. A refresh reloads the saved container and tells the listeners on the
// holder's looper.
package com.google.android.gms.d;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.hm;

import java.util.ArrayList;
import java.util.List;

public final class ez implements f {

    private final o manager;
    private final Handler handler;
    private final ContainerStore store;
    private final List<g> listeners = new ArrayList<>();
    private volatile a container;

    /** A null container makes a holder of a failed load. */
    public ez(o manager, Looper looper, a container, ContainerStore store) {
        this.manager = manager;
        this.handler = new Handler(looper);
        this.container = container;
        this.store = store;
    }

    @Override
    public final Status b() {
        return container != null ? new Status(0) : new Status(8, "no container could be loaded", null);
    }

    @Override
    public final a c() {
        return container;
    }

    @Override
    public final void d() {
        a current = container;
        if (current == null) {
            return;
        }
        hm saved = store.get(current.id());
        if (saved == null) {
            return;
        }
        container = new a(manager.b, manager.c, current.id(), saved);
        final List<g> targets;
        synchronized (listeners) {
            targets = new ArrayList<>(listeners);
        }
        for (final g listener : targets) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.a();
                }
            });
        }
    }

    @Override
    public final void addListener(g listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }
}
