package com.velnenor.hostapp.swr30.host;

import android.content.ContentProviderClient;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.velnenor.hostapp.swr30.accessory.bluetooth.BluetoothAccessoryController;
import com.velnenor.hostapp.swr30.application.A3Application;
import com.velnenor.smartwear.hostapp.util.WakeLockExecutor;

import java.lang.reflect.Field;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.robolectric.Shadows;

import standin.band.StandInBand;

/**
 * The host's part of installing the app: a phone grants the permissions the manifest requests
 * at install time, before the application starts; Robolectric does not, so this grants them and
 * then runs the app's own start.
 */
public class HostApplication extends A3Application {

    @Override
    public void onCreate() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(),
                    PackageManager.GET_PERMISSIONS);
            Shadows.shadowOf(this).grantPermissions(info.requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // On a phone the app's calls to its own smart wake-up provider pass the provider's binder
        // side, which names the app as the calling package (the provider lets only that package
        // write); Robolectric calls the provider object directly, so the host names it here.
        ContentProviderClient alarms = getContentResolver().acquireContentProviderClient(
                "com.velnenor.hostapp.swr30.smartwakeup.provider");
        Shadows.shadowOf(alarms.getLocalContentProvider()).setCallingPackage(getPackageName());
        alarms.close();
        super.onCreate();
    }

    /**
     * A phone ends the app's process, threads and all, when the app goes. Robolectric keeps each
     * test's threads running into the next test, where the link's worker would still run its
     * pending reconnect against the next app; so the host ends that worker here, as the end of
     * the process would. It also waits for the task the worker is running and for a connect
     * attempt that task started: one that reaches the Bluetooth adapter while the next app is
     * being created deadlocks inside Robolectric.
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
        try {
            Object proxy = getSystemService("ACCESSORY_SERVICE");
            Field accessory = proxy.getClass().getDeclaredField("accessory");
            accessory.setAccessible(true);
            Field executor = BluetoothAccessoryController.class.getDeclaredField("executor");
            executor.setAccessible(true);
            WakeLockExecutor worker = (WakeLockExecutor) executor.get(accessory.get(proxy));
            worker.quit = true;
            worker.queue.clear();
            worker.thread.interrupt();
            worker.thread.join(StandInBand.WAIT_LIMIT_MS);
            Field connector = BluetoothAccessoryController.class.getDeclaredField("receiverHolder");
            connector.setAccessible(true);
            Object link = connector.get(accessory.get(proxy));
            Field client = link.getClass().getDeclaredField("client");
            client.setAccessible(true);
            Object connect = client.get(link);
            Field attempt = connect.getClass().getDeclaredField("executor");
            attempt.setAccessible(true);
            ExecutorService running = (ExecutorService) attempt.get(connect);
            if (running != null) {
                running.awaitTermination(StandInBand.WAIT_LIMIT_MS, TimeUnit.MILLISECONDS);
            }
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
