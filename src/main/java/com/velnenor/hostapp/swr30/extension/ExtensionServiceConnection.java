package com.velnenor.hostapp.swr30.extension;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

/**
 * Handles extension connections.
 * 
 * Description: Keeps tracks of an underlying service connection
 *              to an extension. Holds a message interface to
 *              the
 *              underlying extension.
 * 
 */
public class ExtensionServiceConnection implements ServiceConnection {
    static final Class<ExtensionServiceConnection> LOG_TAG = ExtensionServiceConnection.class;

    /**
     * Shared instance with a null owner. Its Handler is tied to the thread that initializes this
     * class, which needs a Looper.
     */
    public static final ExtensionServiceConnection DEFAULT = new DefaultExtensionConnection(
            new Handler());

    private final Handler handler;
    private Messenger serviceMessenger;
    private Messenger replyMessenger;
    /**
     * A single runnable per connection, so removeCallbacks cancels exactly the timeout posted
     * earlier.
     */
    private Runnable timeoutRunnable = new ConnectionTimeout(this);

    final ServiceBinder owner;
    ConnectionListener listener;
    /**
     * True from onServiceConnected until onServiceDisconnected or a timeout.
     */
    boolean connected;
    boolean bindFailed;

    /**
     * Creates a new ExtensionConnection given an owning binder.
     * 
     * @param handler : the handler used for the timeout and for replies
     * @param owner : the owning binder
     */
    public ExtensionServiceConnection(final Handler handler, final ServiceBinder owner) {
        this.owner = owner;
        this.handler = handler;
        this.connected = false;
    }

    /**
     * Re-creates the timeout for this extension connection.
     */
    public final void resetTimeout() {
        // Any pending timeout is removed before reposting, so at most one is queued. The
        // connection is dropped 60000 ms (60 s) after the last reset.
        handler.removeCallbacks(timeoutRunnable);
        handler.postDelayed(timeoutRunnable, 60000L);
    }

    /**
     * Binds to the extension, or notifies the listener if already connected.
     * 
     * @return the result of a new bind; false if already connected or the bind failed
     */
    public final boolean bind(ComponentName componentName) {
        boolean bindResult = false;
        // When already connected, the pending timeout is cancelled and the listener is told again,
        // without rebinding.
        if (connected) {
            handler.removeCallbacks(timeoutRunnable);
            if (listener != null) {
                listener.onConnected();
            }
        } else {
            try {
                // An IllegalArgumentException from the owner, or a component that resolves to no
                // service, is recorded in bindFailed, and false is returned.
                bindResult = owner.bind(this, componentName);
                bindFailed = !bindResult;
            } catch (IllegalArgumentException e) {
                bindFailed = true;
            }
        }
        return bindResult;
    }

    /**
     * Sends a message to the underlying extension.
     * 
     * @param message : the message to send
     * @return true if succeeded
     */
    public final boolean send(Message message) {
        boolean sendSuccess = false;
        // With no service messenger (before connecting or after a disconnect), the message is
        // dropped and false is returned.
        if (serviceMessenger == null) {
            new StringBuilder()
                    .append("Skipped sending message, no messenger: ")
                    .append(message.what).append(" ").append(message.obj);
        } else {
            // Replies from the extension arrive on the same handler that runs the timeout.
            message.replyTo = replyMessenger;
            new StringBuilder()
                    .append("Sending message to extension: ")
                    .append(message.what)
                    .append(" ").append(message.obj);
            try {
                // A RemoteException leaves sendSuccess false.
                serviceMessenger.send(message);
                sendSuccess = true;
            } catch (RemoteException e) {
            }
        }
        return sendSuccess;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        connected = true;
        serviceMessenger = new Messenger(service);
        replyMessenger = new Messenger(handler);
        listener.onConnected();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // With the messengers cleared, send returns false until the service connects again.
        connected = false;
        serviceMessenger = null;
        replyMessenger = null;
        listener.onDisconnected();
    }
}
