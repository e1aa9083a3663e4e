package com.velnenor.hostapp.swr30.extension;

import android.os.Handler;

/**
 * A default extension connection without an owning binder.
 */
final class DefaultExtensionConnection extends ExtensionServiceConnection {
    /**
     * Passes a null owner to the base constructor.
     */
    DefaultExtensionConnection(Handler handler) {
        super(handler, null);
    }
}
