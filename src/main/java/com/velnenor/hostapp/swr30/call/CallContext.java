/*
 * Holds the Android Context that CallNotificationHandler uses for contact lookup and rendering.
 */
package com.velnenor.hostapp.swr30.call;

import android.content.Context;

public final class CallContext {
    final Context context;

    public CallContext(Context context) {
        this.context = context;
    }
}
