/*
 * Decides whether the host app is a private build by reading its own package's versionName. The
 * answer is true only when that name ends with ".999". For example, "2.1.999" gives true, while
 * "2.1.9990", a null name, or a failed package lookup all give false.
 */
package com.velnenor.hostapp.swr30.firmware;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PrivateBuildChecker {
    private static final Class<PrivateBuildChecker> logTag = PrivateBuildChecker.class;
    private final PackageManager packageManager;
    private final String packageName;

    public PrivateBuildChecker(Context context) {
        Context applicationContext = context.getApplicationContext();
        packageName = applicationContext.getPackageName();
        packageManager = applicationContext.getPackageManager();
    }

    public final boolean isPrivateBuild() {
        boolean isPrivateBuild;
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            if (packageInfo.versionName != null && packageInfo.versionName.endsWith(".999")) {
                isPrivateBuild = true;
            } else {
                isPrivateBuild = false;
                StringBuilder sb = new StringBuilder("isPrivateHostAppBuild ");
                sb.append(isPrivateBuild);
                sb.append(": packageInfo.versionName: ");
                sb.append(packageInfo.versionName);
            }
        } catch (PackageManager.NameNotFoundException e) {
            isPrivateBuild = false;
        }
        return isPrivateBuild;
    }
}
