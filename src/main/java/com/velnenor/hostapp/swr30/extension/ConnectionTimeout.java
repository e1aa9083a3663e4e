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
    final ExtensionConnection2 connection;

    ConnectionTimeout(ExtensionConnection2 connection) {
        this.connection = connection;
    }

    @Override
    public final void run() {
        Class<ExtensionConnection2> logTag = ExtensionConnection2.LOG_TAG;
        ExtensionConnection2 conn = connection;
        // Unbinds only while connected. connected is cleared here instead of waiting for a
        // disconnect callback.
        if (conn.connected) {
            conn.owner.unbind(conn);
            conn.connected = false;
        }
    }
}
