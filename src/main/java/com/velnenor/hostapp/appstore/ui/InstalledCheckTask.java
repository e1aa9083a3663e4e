package com.velnenor.hostapp.appstore.ui;

import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

/**
 * An AsyncTask for checking if an app is already installed on the device.
 */
final class InstalledCheckTask extends AsyncTask<String, Void, Boolean> {

    /**
     * The position this InstalledChecker is supposed to update.
     */
    private int position;
    /**
     * The ViewHolder that owns this AsyncTask.
     */
    private AppItemViewHolder holder;

    /**
     * Convenience constructor.
     */
    public InstalledCheckTask(int aPosition, AppItemViewHolder aHolder) {
        position = aPosition;
        holder = aHolder;
    }

    /**
     * Method that checks if a package is installed on the device.
     * @param aPackageName The unique id of the apk package to check for installation state.
     * @return a boolean telling if the package is installed or not.
     */
    private static boolean isPackageInstalled(String aPackageName) {
        // Null or empty names count as not installed. Only whether getPackageInfo throws
        // NameNotFoundException matters; the returned info is ignored.
        boolean isInstalled = false;
        if (!TextUtils.isEmpty(aPackageName)) {
            try {
                AppStoreGridAdapter.packageManager.
                        getPackageInfo(aPackageName, PackageManager.GET_PERMISSIONS);
                isInstalled = true;
            } catch (PackageManager.NameNotFoundException e) {
                isInstalled = false;
            }
        }
        return isInstalled;
    }

    @Override
    protected final Boolean doInBackground(String... params) {
        // Only the first parameter is used, and the adapter passes exactly one package name.
        String packageName = params[0];
        return isPackageInstalled(packageName);
    }

    @Override
    protected final void onPostExecute(Boolean result) {

        // The holder may have been rebound to another row while the check ran, so the badge
        // changes only if the holder still shows this position. INVISIBLE keeps the badge's space
        // in the layout.
        if (holder.boundPosition == position) {
            holder.installedBadge.setVisibility(
                    (result) ? View.VISIBLE : View.INVISIBLE
                    );
        }
    }
}
