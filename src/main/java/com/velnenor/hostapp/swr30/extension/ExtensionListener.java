/*
 * Notified by ExtensionManager.refresh after services and extensions are reloaded.
 */
package com.velnenor.hostapp.swr30.extension;

public interface ExtensionListener {
    void onChanged();
}
