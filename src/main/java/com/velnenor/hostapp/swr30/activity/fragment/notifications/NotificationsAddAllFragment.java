package com.velnenor.hostapp.swr30.activity.fragment.notifications;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.velnenor.hostapp.swr30.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of the installed packages, full list.
 */
public class NotificationsAddAllFragment extends NotificationsAddBaseFragment {

    /**
     * Title of this page in the pager.
     */
    @Override
    final int getDividerTitleRes() {
        return R.string.divider_get_notifications_from_more;
    }

    /**
     * Loads the installed applications on the device.
     *
     * @return The names of the installed packages
     */
    @Override
    protected final List<String> loadPackageNames() {
        //load up all the installed application on the phone
        //and store them in a list of ApplicationInfo
        final PackageManager packageManager = getActivity().getPackageManager();
        // Every installed package is listed, system packages included, with no filtering. Order is
        // whatever PackageManager returns.
        final List<ApplicationInfo> installedApplicationInfoList =
                packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
        final List<String> packageNames = new ArrayList<>();

        for (final ApplicationInfo applicationInfo : installedApplicationInfoList) {
            final String packageName = applicationInfo.packageName;
            packageNames.add(packageName);
        }

        return packageNames;
    }
}
