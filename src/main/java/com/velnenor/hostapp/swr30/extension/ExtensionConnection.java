package com.velnenor.hostapp.swr30.extension;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

/**
 * Callback for connections to extensions. Sends connection changes when
 * connected to extensions.
 */
final class ExtensionConnection implements ServiceConnection {

    final int status;
    final String address;
    final ServiceBinder serviceBinder;
    final ExtensionNotifier owner;

    /**
     * @param status
     *            the accessory connection status.
     * @param address
     *            The address of the accessory.
     * @param serviceBinder
     *            the binder used to unbind once the status is sent.
     */
    ExtensionConnection(ExtensionNotifier owner, int status, String address, ServiceBinder serviceBinder) {
        this.owner = owner;
        this.status = status;
        this.address = address;
        this.serviceBinder = serviceBinder;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        final Bundle data = new Bundle();
        data.putInt("accessory_connection_status", status);
        data.putString("accessory_bluetooth_address", address);
        // What 2 with these bundle keys is the same registration message ExtensionScreen.onMessage
        // builds.
        final Message m = Message.obtain(null, 2, data);
        Messenger messenger = new Messenger(iBinder);
        try {
            messenger.send(m);
        } catch (RemoteException e) {
        } finally {
            // Unbinding in finally makes the connection one-shot whether or not send succeeded. A
            // failed send is not retried.
            serviceBinder.unbind(this);
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        // Nothing to do.
    }
}
