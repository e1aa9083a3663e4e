// Part of the Play services Tag Manager stand-in: starts container loads for the TagManager.
package com.google.android.gms.d;

import android.content.Context;

public final class PendingContainerFactory {

    PendingContainerFactory() {
    }

    /** A new load of the container with this id and default resource. */
    public final fc a(Context context, o manager, String containerId, int defaultResourceId, ContainerStore store) {
        return new fc(context, manager, containerId, defaultResourceId, store);
    }
}
