// Stands in for Play services' TagManager (obfuscated as com.google.android.gms.d.o): one per
// process, with its data layer and the containers it has loaded.
package com.google.android.gms.d;

import android.content.Context;

public final class o {

    private static o instance;

    /** Starts container loads. */
    public final PendingContainerFactory a = new PendingContainerFactory();
    /** The application context. */
    public final Context b;
    /** The data layer. */
    public final h c = new h();
    /** The containers loaded in this process. */
    public final ContainerStore f = new ContainerStore();

    private o(Context context) {
        this.b = context;
    }

    /** getInstance */
    public static synchronized o a(Context context) {
        if (instance == null) {
            Context application = context.getApplicationContext();
            instance = new o(application != null ? application : context);
        }
        return instance;
    }

    /** The instance made by a(Context), or null before that. */
    public static synchronized o a() {
        return instance;
    }
}
