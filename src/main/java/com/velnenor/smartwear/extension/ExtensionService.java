package com.velnenor.smartwear.extension;

import android.app.Service;
import android.content.Intent;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Messenger;

/**
 * A <code>ExtensionService</code> runs in the background and handles communication between the
 * SmartWear Host App and the Extension.
 */
public class ExtensionService extends Service implements
        ConnectionStatusListener {

    /**
     * Created in onCreate; ShutdownRunnable reads it on the background thread.
     */
    ServiceHandler handler;

    private Messenger messenger;

    public ExtensionService() {

    }

    @Override
    public final void onConnectionStatus(int connectionStatusType, String deviceAddress) {
        new StringBuilder().append(ExtensionService.class.getSimpleName())
                .append(" onConnectionStatus").append(connectionStatusType).append(" ")
                .append(deviceAddress);
    }

    @Override
    public IBinder onBind(Intent intent) {
        new StringBuilder().append(ExtensionService.class.getSimpleName()).append(" onBind");
        IBinder binder = null;
        try {
            // messenger is set in onCreate. Any failure here returns a null binder.
            binder = messenger.getBinder();
        } catch (Exception ex) {
            new StringBuilder("onBind Exception: ").append(ex);
        }
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        new StringBuilder().append(ExtensionService.class.getSimpleName()).append(" onCreate");

        // Messages from the host app are handled on this background thread.
        HandlerThread bgThread = new HandlerThread("ExtensionServiceBgThread", 10);
        // The thread is started before getLooper is called, because getLooper returns null for a
        // thread that has not started.
        bgThread.start();
        bgThread.setUncaughtExceptionHandler(new UncaughtHandler(this));

        handler = new ServiceHandler(this, bgThread.getLooper());
        // Connection status messages of type 2 reach this service through listener.
        handler.listener = this;

        messenger = new Messenger(handler);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        new StringBuilder().append(ExtensionService.class.getSimpleName()).append(" onDestroy");

        // Cleared first so that no later connection status message calls back into the destroyed
        // service.
        handler.listener = null;

        // in order to ensure that messages are processed before the "end" method is called
        // the finalizer is run in the messaging thread
        try {
            handler.post(new ShutdownRunnable(this));
        } catch (Exception ex) {
            new StringBuilder("onDestroy Exception: ").append(ex);
        }
    }
}
