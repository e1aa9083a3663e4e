package com.velnenor.hostapp.swr30.extension;

/**
 * Invoked if a connection is timed out.
 * 
 * Description: Unbinds service in case a connection is timed out.
 * 
 */
final class ConnectionTimeout implements Runnable {
    /**
     * The connection whose timeout this runnable handles.
     */
    final ExtensionServiceConnection connection;

    ConnectionTimeout(ExtensionServiceConnection connection) {
        this.connection = connection;
    }

    @Override
    public final void run() {
        Class<ExtensionServiceConnection> logTag = ExtensionServiceConnection.LOG_TAG;
        ExtensionServiceConnection conn = connection;
        // Unbinds only while connected. connected is cleared here instead of waiting for a
        // disconnect callback.
        if (conn.connected) {
            conn.owner.unbind(conn);
            conn.connected = false;
        }
    }
}
