package com.velnenor.hostapp.swr30.extension;

import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;

/**
 * Access to service management on Android.
 */
public interface ServiceAccess {
    /** @see android.content.pm.PackageManager#resolveService(Intent, int) */
    public ResolveInfo resolveService(Intent intent);

    /** @see android.content.ContextWrapper#unbindService(ServiceConnection) */
    public void unbindService(ServiceConnection serviceConnection);

    /** @see android.content.ContextWrapper#bindService(Intent, ServiceConnection, int)  */
    public boolean bindService(Intent intent, ServiceConnection serviceConnection);
}
