package com.velnenor.hostapp.swr30.host;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.velnenor.hostapp.swr30.application.A3Application;

import org.robolectric.Shadows;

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
        super.onCreate();
    }
}
