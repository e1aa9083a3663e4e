package com.velnenor.hostapp.swr30.extension;

/**
 * ExtensionServiceConnection calls this on service connect and disconnect, and again when bind finds it
 * already connected.
 */
public interface ConnectionListener {
    /**
     * Will be called when the connection changes to an established state.
     */
    public void onConnected();

    /**
     * Will be called when the connection changes to an unestablished state.
     */
    public void onDisconnected();
}
