// Part of the Play services Tag Manager stand-in (obfuscated as com.google.android.gms.d.fc): a
// container load in progress. It ends with the saved container, or with the default one when none
// is saved, the fetch fails or the time runs out.
package com.google.android.gms.d;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.q;
import com.google.android.gms.internal.hm;

import java.util.concurrent.TimeUnit;

public final class fc extends PendingResult {

    /** Where loaded containers are saved. */
    public final ContainerStore c;
    /** The looper holders tell their listeners on. */
    public final Looper d;
    /** The raw resource of the default container. */
    public final int f;
    public final Context g;
    public final o h;
    /** The container id. */
    public final String i;
    /** Loads the default and the saved container. */
    public final SavedContainerLoader j;
    /** The holder of the default container, or null. */
    public ez k;
    /** Fetches the container. */
    public final ContainerFetcher o;
    /** Runs when the load times out. */
    public fd p;

    fc(Context context, o manager, String containerId, int defaultResourceId, ContainerStore store) {
        this.c = store;
        this.d = Looper.getMainLooper();
        this.f = defaultResourceId;
        this.g = context;
        this.h = manager;
        this.i = containerId;
        this.j = new SavedContainerLoader(context, store, containerId);
        this.o = new ContainerFetcher(d);
    }

    /** Whether the container must be fetched: none has been saved. */
    public final boolean e() {
        return c.get(i) == null;
    }

    /** setResultCallback, giving the default container if none has come within the timeout. */
    public final void a(q callback, long timeout, TimeUnit unit) {
        if (p != null && !isReady()) {
            new Handler(d).postDelayed(p, unit.toMillis(timeout));
        }
        a(callback);
    }

    /** Ends the load with this container, and saves it. */
    final synchronized void loaded(hm resource) {
        if (isReady()) {
            return;
        }
        c.put(i, resource);
        setResult(new ez(h, d, new a(g, h.c, i, resource), c));
    }

    /** Ends the load with the default container (saved too), or as failed when there is none. */
    final synchronized void useDefault() {
        if (isReady()) {
            return;
        }
        if (k != null) {
            c.put(i, k.c().resource());
        }
        setResult(k != null ? k : new ez(h, d, null, c));
    }
}
